/*
 * Forwards file-action results to PhoneFileActivity's UI thread through runOnUiThread. A cancel
 * leaves selection mode, and a deletion removes that file from the fragment's loader.
 */
package com.jd.battery.activity;

import com.jd.battery.file.FileActionListener;
import com.jd.battery.file.JFile;

final class PhoneFileUiCallback implements FileActionListener {
    final PhoneFileActivity activity;

    PhoneFileUiCallback(PhoneFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        activity.runOnUiThread(new PhoneFileRefreshTask(this));
    }

    @Override
    public void onDeleted(final JFile file) {
        activity.runOnUiThread(new PhoneFileRemoveTask(this, file));
    }
}
