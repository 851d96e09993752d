/*
 * Turns the device's WiFi connect reply into UI work on WifiSettingActivity. Success and failure
 * are posted to the UI thread as WifiConnectSuccessTask and WifiConnectFailTask. An exception
 * switches the loading view back to content directly, on the calling thread.
 */
package com.jd.battery.activity;

import com.jd.battery.dev.DevCallback;

final class WifiConnectCallback implements DevCallback {
    final WifiSettingActivity activity;

    WifiConnectCallback(WifiSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(final Object object) {
        activity.runOnUiThread(new WifiConnectSuccessTask(this));
    }

    @Override
    public void onFail(final int errorCode) {
        activity.runOnUiThread(new WifiConnectFailTask(this, errorCode));
    }

    @Override
    public void onProgress(int progress, int speed) {
    }

    @Override
    public void onException(Exception e) {
        activity.loadingView.switchToContent();
    }
}
