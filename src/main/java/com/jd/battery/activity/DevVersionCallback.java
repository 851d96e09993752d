/*
 * Checks the device info returned by a version request and asks HomeActivity to show its forced
 * device upgrade dialog for an outdated device; fail, progress and exception reports are ignored.
 */
package com.jd.battery.activity;

import com.jd.battery.dev.DevCallback;
import com.wd.jnibean.receivestruct.receivesystemstruct.DevInfo;

final class DevVersionCallback implements DevCallback {

	final HomeActivity activity;

	DevVersionCallback(HomeActivity activity) {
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
			DevInfo devInfo = (DevInfo) result;
			// String compareTo is lexicographic, so the name must equal S1 exactly and, for
			// example, version 2.000.050 sorts below 2.000.068 and the dialog shows.
			if (devInfo != null && devInfo.getName().compareTo("S1") == 0 && devInfo.getVersion().compareTo("2.000.068") < 0) {
				activity.showForcedUpgradeDevDialog();
			}
		}
	}
}
