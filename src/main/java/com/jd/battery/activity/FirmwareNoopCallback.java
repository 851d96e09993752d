package com.jd.battery.activity;

import com.jd.battery.dev.DevCallback;

/**
 * Callback for the flash request that follows the upload. Every result is ignored.
 */
final class FirmwareNoopCallback implements DevCallback {
    final FirmwareUpgradeDialog owner;

    FirmwareNoopCallback(FirmwareUpgradeDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object object) {
    }

    @Override
    public void onFail(int errorCode) {
    }

    @Override
    public void onProgress(int progress, int speed) {
    }

    @Override
    public void onException(Exception e) {
    }
}
