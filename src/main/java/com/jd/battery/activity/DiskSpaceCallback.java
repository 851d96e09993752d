package com.jd.battery.activity;

import com.jd.battery.dev.DevCallback;
import com.jd.battery.dev.DiskSpace;

/**
 * Updates the storage display and device name once the disk space arrives. Failures are ignored.
 */
final class DiskSpaceCallback implements DevCallback {

	final HomeActivity activity;

	DiskSpaceCallback(HomeActivity activity) {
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
			DiskSpace space = (DiskSpace) result;
			// Used space is passed before the total.
			HomeActivity.showStorageCapacity(activity.batterySection, space.getUsed(), space.getTotal());
			activity.setDeviceName();
		}
	}
}
