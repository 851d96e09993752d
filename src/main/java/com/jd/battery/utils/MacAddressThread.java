/*
 * Background worker that turns Wi-Fi on, then polls the connection info for a MAC address until
 * one appears or a retry limit is reached. It then turns Wi-Fi off and hands the result, which may
 * be null, to the callback. DeviceInfo2 starts it when the MAC is not available right away.
 */
package com.jd.battery.utils;

import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.jd.battery.log.LogFlags;

final class MacAddressThread extends Thread {

    final WifiManager wifiManager;
    final Object lock;
    final MacCallback callback;

    MacAddressThread(WifiManager wifiManager, Object lock, MacCallback callback) {
        super();
        this.wifiManager = wifiManager;
        this.lock = lock;
        this.callback = callback;
    }

    @Override
    public final void run() {

        if (LogFlags.infoEnabled)
            LogFlags.logInfo();

        // Enabling Wi-Fi gives the polling below a chance to see a MAC address.
        wifiManager.setWifiEnabled(true);

        if (LogFlags.infoEnabled)
            LogFlags.logInfo();

        int count = 0;
        String address = null;

        while (true) {
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();

            address = wifiInfo.getMacAddress();

            // count starts at 0 and goes up by one per pause, so there are at most 61 reads and 60
            // pauses of up to 500 ms, about 30 seconds, before the thread gives up with null.
            if (address != null || count >= 60) {
                // leave this loop
                break;

            }

            else {
                ++count;

                synchronized (lock) {
                    try {

                        if (LogFlags.infoEnabled) {
                            LogFlags.logInfo();
                        }

                        // No other code notifies this lock, so in effect this is a 500 ms pause.
                        lock.wait(500);

                        if (LogFlags.infoEnabled) {
                            LogFlags.logInfo();
                        }

                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        wifiManager.setWifiEnabled(false);

        if (LogFlags.infoEnabled)
            LogFlags.logInfo();

        if (LogFlags.infoEnabled)
            LogFlags.logInfo();

        // Reached after the loop whether or not an address was found, so the getUuid caller
        // waiting on the callback is woken either way.
        callback.onMacResult(address);
    }

}
