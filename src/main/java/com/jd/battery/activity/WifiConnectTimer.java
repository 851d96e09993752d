/*
 * A 30-second countdown with one-second ticks. At the tick where 12 whole seconds remain, it
 * compares the phone's current SSID with currentConnection. On a mismatch it restores the phone's
 * Wi-Fi; on a match it sets scanning and starts a scan. At the finish it scans only if no scan was
 * started at that tick, then clears the flag.
 */
package com.jd.battery.activity;

import android.net.wifi.WifiInfo;
import android.os.CountDownTimer;

final class WifiConnectTimer extends CountDownTimer {

	final WlanSettingActivity activity;

	WifiConnectTimer(final WlanSettingActivity act) {
		super(30000, 1000);
		activity = act;
	}

	@Override
	public void onFinish() {
		if (!activity.scanning) {
			activity.startScan();
		}
		activity.scanning = false;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		if (millisUntilFinished / 1000 == 12
			&& activity.wifiManager != null) {
			final WifiInfo wi = activity.wifiManager.getConnectionInfo();
			if (wi != null
					&& activity.currentConnection != null
					&& !activity.currentConnection.getSSID().equals(wi.getSSID())) {
				activity.restorePhoneWifi();
				System.out.println("tinyfool --> onTick:01");
			} else if (wi != null
					&& activity.currentConnection != null
					&& activity.currentConnection.getSSID().equals(wi.getSSID())) {
				activity.scanning = true;
				activity.startScan();
				System.out.println("tinyfool --> onTick:02");
			}
		}
	}
}
