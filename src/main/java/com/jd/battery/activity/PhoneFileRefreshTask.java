/*
 * Takes the phone file fragment out of selection mode. PhoneFileUiCallback posts this to the UI
 * thread when a file action is cancelled.
 */
package com.jd.battery.activity;

final class PhoneFileRefreshTask implements Runnable {
    final PhoneFileUiCallback owner;

    PhoneFileRefreshTask(PhoneFileUiCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.fileFragment.getFileSetController().setSelectionMode(false);
    }
}
