package com.jd.battery.http;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jd.battery.utils.NetworkUtils;

/**
 * Network lost: the workers are parked; back: they go on, with a deferred album sync.
 */
final class ConnectivityReceiver extends BroadcastReceiver {

	final HttpTransmissionService service;

	ConnectivityReceiver(HttpTransmissionService service) {
		this.service = service;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		service.wifiOpen = NetworkUtils.isWifiOpen();
		if (!NetworkUtils.isNetworkAvailable()) {
			service.startEmergencyTask(null);
		} else {
			service.restoreTransmission();
			HttpTransmissionService.wakeTransmission();
			service.restorePendingSync();
		}
	}
}
