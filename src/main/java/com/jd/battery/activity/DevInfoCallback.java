package com.jd.battery.activity;

import com.jd.battery.dev.DevCallback;
import com.jd.battery.dev.TimeSpan;

/**
 * Updates the storage display and device name once device info arrives. Failures are ignored.
 */
final class DevInfoCallback implements DevCallback {

	final HomeActivity activity;

	DevInfoCallback(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFail(int reasonCode) {
	}

	@Override
	public final void onProgress(int progress, int max) {
	}

	@Override
	public final void onException(Exception exception) {
	}

	@Override
	public final void onSuccess(Object result) {
		if (result != null) {
			TimeSpan timeSpan = (TimeSpan) result;
			// The end value is passed before the start value.
			HomeActivity.showStorageCapacity(activity.batterySection, timeSpan.getEnd(), timeSpan.getStart());
			activity.setDeviceName();
		}
	}
}
