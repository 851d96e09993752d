/*
 * Advances FirmwareUpgradeDialog's progress by one per message and reschedules itself every 500 ms
 * until progress reaches maxProgress. At that point it dismisses the dialog.
 */
package com.jd.battery.activity;

import android.os.Handler;
import android.os.Message;

final class UpgradeProgressHandler extends Handler {
    final FirmwareUpgradeDialog owner;

    UpgradeProgressHandler(FirmwareUpgradeDialog owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        owner.progress++;
        owner.progressBar.setProgress(owner.progress);
        // The float cast keeps the fraction: 45 of 60 gives 75%, where integer division would give
        // 0.
        int percent = (int) ((float) owner.progress / owner.maxProgress * 100);
        owner.percentView.setText(percent + "%");
        if (owner.progress >= owner.maxProgress) {
            owner.dismiss();
        } else {
            owner.progressHandler.sendEmptyMessageDelayed(0, 500);
        }
    }
}
