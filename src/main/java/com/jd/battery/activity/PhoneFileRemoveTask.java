package com.jd.battery.activity;

import com.jd.battery.file.JFile;

/**
 * Removes a deleted file from both the adapter and the controller, so the list shown and the
 * selection set stay in step.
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
        owner.activity.fileFragment.getFileAdapter().removeFile(file);
        owner.activity.fileFragment.getController().removeFile(file);
    }
}
