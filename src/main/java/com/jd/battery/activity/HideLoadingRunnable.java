package com.jd.battery.activity;

/**
 * After a cancelled or finished action, the current file set leaves select mode.
 */
final class HideLoadingRunnable implements Runnable {

	final FromBatteryEventListener activity;

	HideLoadingRunnable(FromBatteryEventListener listener) {
		activity = listener;
	}

	@Override
	public final void run() {
		activity.activity.currentFileSet.getFileSetController().setSelectionMode(false);
	}
}
