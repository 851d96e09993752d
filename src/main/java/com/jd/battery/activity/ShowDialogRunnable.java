/*
 * Shows HomeActivity's device connection dialog, building it once with index 1 on the current
 * activity and reusing it on later runs.
 */
package com.jd.battery.activity;

import com.jd.battery.JDApplication;

final class ShowDialogRunnable implements Runnable {

	final HomeActivity activity;

	final int index;

	ShowDialogRunnable(HomeActivity activity) {
		this.activity = activity;
		index = 1;
	}

	@Override
	public final void run() {
		if (activity.helper == null) {
			activity.helper = new DeviceConnectDialog(JDApplication.currentActivity, index);
		}
		activity.helper.show();
	}
}
