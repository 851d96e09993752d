package com.jd.battery.activity;

/**
 * Turns off the loading state on the current file set's view.
 */
final class HideLoadingRunnable implements Runnable {

	final FromBatteryEventListener activity;

	HideLoadingRunnable(FromBatteryEventListener listener) {
		activity = listener;
	}

	@Override
	public final void run() {
		activity.activity.currentFileSet.getFileView().setLoading(false);
	}
}
