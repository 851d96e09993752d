/*
 * Runs on the UI thread after a successful WiFi connect. It shows a success toast, switches the
 * loading view back to content and finishes WifiSettingActivity.
 */
package com.jd.battery.activity;

import android.widget.Toast;

import com.jd.battery.R;

final class WifiConnectSuccessTask implements Runnable {
    final WifiConnectCallback owner;

    WifiConnectSuccessTask(WifiConnectCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Toast.makeText(owner.activity, R.string.zdy_wifi_connect_success, Toast.LENGTH_SHORT)
                .show();
        owner.activity.loadingView.switchToContent();
        owner.activity.finish();
    }
}
