package com.jd.battery.activity;

import com.jd.battery.dev.DevCallback;

/**
 * Once the device's charge history arrives, checks the latest info against the reminder level.
 */
class HomeDataCallback implements DevCallback {

	final HomeActivity activity;

	HomeDataCallback(HomeActivity activity) {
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
	public void onSuccess(Object result) {
		HomeActivity.checkBatteryLevel(activity);
	}
}
