/*
 * Reacts to Wi-Fi network state broadcasts: a connect drops any old session and starts a new
 * search at once, while a disconnect marks Wi-Fi lost and ends the session.
 */
package com.jd.battery.dev;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.os.Parcelable;

final class WifiStateReceiver extends BroadcastReceiver {

    final DeviceManager manager;

    WifiStateReceiver(DeviceManager devicemanager) {
        super();
        manager = devicemanager;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("android.net.wifi.STATE_CHANGE")) {
            // The key matches WifiManager.EXTRA_NETWORK_INFO; a broadcast without it is ignored.
            Parcelable parcelable = intent.getParcelableExtra("networkInfo");
            if (parcelable != null) {
                NetworkInfo networkinfo = (NetworkInfo) parcelable;
                if (networkinfo.getState() == android.net.NetworkInfo.State.CONNECTED) {
                    new StringBuilder("wifi connect");
                    networkinfo.getExtraInfo();
                    manager.wifiSsid = networkinfo.getExtraInfo();
                    // Order matters: listeners learn CONNECTING first, the old session is closed,
                    // then scheduleSearch(true) cancels any delayed start and searches now.
                    manager.onConnecting();
                    if (manager.session != null) {
                        manager.session.disconnect();
                    }
                    manager.scheduleSearch(true);
                } else if (networkinfo.getState() == android.net.NetworkInfo.State.DISCONNECTED) {
                    manager.onWifiLost();
                    if (manager.session != null) {
                        manager.session.disconnect();
                    }
                }
            }
        }
    }
}
