package com.jd.battery.activity;

import com.jd.battery.dev.DevCallback;
import com.jd.battery.dev.batt.JDBattInfo;

/**
 * Stores the device's battery info and checks it against the reminder level.
 */
final class HomeStatusCallback implements DevCallback {

	final HomeActivity activity;

	HomeStatusCallback(HomeActivity activity) {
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
		activity.battInfo = (JDBattInfo) result;
		HomeActivity.checkBatteryLevel(activity);
	}
}
