package com.jd.battery.activity;

import com.jd.battery.dev.DevCallback;
import com.jd.battery.dev.DevManager;

final class FirmwareUpgradeCallback implements DevCallback {
    final FirmwareUpgradeDialog owner;

    FirmwareUpgradeCallback(FirmwareUpgradeDialog owner) {
        this.owner = owner;
    }

    /**
     * On success, closes the upgrade dialog, opens the mode 3 countdown dialog, then asks the
     * device to flash the uploaded firmware and ignores the reply.
     */
    @Override
    public void onSuccess(Object object) {
        owner.dismiss();
        owner.showResultDialog(3);
        DevManager.getInstance().flashFirmware(new FirmwareNoopCallback(owner));
    }

    /**
     * Failure and exception only close the dialog; no result dialog is shown.
     */
    @Override
    public void onFail(int errorCode) {
        owner.dismiss();
    }

    @Override
    public void onProgress(int progress, int speed) {
        StringBuilder sb = new StringBuilder();
        sb.append("progress:");
        sb.append(progress);
        sb.append("  speed:");
        sb.append(speed);
    }

    @Override
    public void onException(Exception e) {
        owner.dismiss();
    }
}
