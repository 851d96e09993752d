package com.jd.battery.activity;

import com.jd.battery.R;
import com.jd.battery.utils.ToastUtils;

/**
 * Reminds the user that the power bank has charge to spare.
 */
final class HomeBatteryTask implements Runnable {

	final HomeActivity activity;

	HomeBatteryTask(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		ToastUtils.show2(activity.getString(R.string.home_battery_remind));
	}
}
