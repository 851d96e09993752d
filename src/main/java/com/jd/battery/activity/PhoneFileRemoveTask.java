package com.jd.battery.activity;

import com.jd.battery.file.JFile;

/**
 * Removes a deleted file from the current loader, whose listeners update both the list shown and
 * the selection set.
 */
final class PhoneFileRemoveTask implements Runnable {
    final PhoneFileUiCallback owner;
    final JFile file;

    PhoneFileRemoveTask(PhoneFileUiCallback owner, JFile file) {
        this.owner = owner;
        this.file = file;
    }

    @Override
    public void run() {
        owner.activity.fileFragment.getLoader().removeFile(file);
    }
}
