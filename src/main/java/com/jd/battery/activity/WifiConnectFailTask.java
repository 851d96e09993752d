/*
 * Switches the loading view back to content and shows a toast for a failed WiFi connect. Error
 * code 1 gives the not-allowed message; any other code gives the generic failure message.
 */
package com.jd.battery.activity;

import android.widget.Toast;

import com.jd.battery.R;

final class WifiConnectFailTask implements Runnable {
    final WifiConnectCallback owner;
    final int state;

    WifiConnectFailTask(WifiConnectCallback owner, int state) {
        this.owner = owner;
        this.state = state;
    }

    @Override
    public void run() {
        owner.activity.loadingView.switchToContent();
        if (state == 1) {
            Toast.makeText(owner.activity, R.string.zdy_connect_not_allowed, Toast.LENGTH_SHORT)
                    .show();
        } else {
            Toast.makeText(owner.activity, R.string.zdy_wifi_connect_failed, Toast.LENGTH_SHORT)
                    .show();
        }
    }
}
