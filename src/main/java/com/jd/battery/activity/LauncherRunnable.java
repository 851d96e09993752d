package com.jd.battery.activity;

/**
 * Hands off to openNextActivity when run.
 */
final class LauncherRunnable implements Runnable {

	final LauncherActivity activity;

	LauncherRunnable(LauncherActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.openNextActivity();
	}
}
