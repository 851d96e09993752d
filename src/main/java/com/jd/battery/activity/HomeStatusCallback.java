package com.jd.battery.activity;

import com.jd.battery.dev.batt.JDBattInfo;

/**
 * Stores the device's battery info and checks it against the reminder level.
 */
final class HomeStatusCallback extends HomeDataCallback {

	HomeStatusCallback(HomeActivity activity) {
		super(activity);
	}

	@Override
	public void onSuccess(Object result) {
		activity.battInfo = (JDBattInfo) result;
		super.onSuccess(result);
	}
}
