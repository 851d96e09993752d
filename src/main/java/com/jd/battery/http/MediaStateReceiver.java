/*
 * Keeps HttpTransmissionService.sdCardMounted in step with external storage broadcasts. On a mount
 * it also calls restoreTransmission and wakes the workers. On removal, unmount or bad removal it
 * calls startEmergencyTask with null. Other actions are ignored.
 */
package com.jd.battery.http;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * SD card mounted: transfers go on; removed or unmounted: the workers are parked.
 */
final class MediaStateReceiver extends BroadcastReceiver {

	final HttpTransmissionService service;

	MediaStateReceiver(HttpTransmissionService service) {
		this.service = service;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (Intent.ACTION_MEDIA_MOUNTED.equals(action)) {
			service.sdCardMounted = true;
			service.restoreTransmission();
			HttpTransmissionService.wakeTransmission();
		} else if (Intent.ACTION_MEDIA_REMOVED.equals(action) || Intent.ACTION_MEDIA_UNMOUNTED.equals(action)
				|| Intent.ACTION_MEDIA_BAD_REMOVAL.equals(action)) {
			service.sdCardMounted = false;
			service.startEmergencyTask(null);
		}
	}
}
