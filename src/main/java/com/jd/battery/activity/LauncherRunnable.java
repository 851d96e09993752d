/*
 * Holds the launcher activity so the static LauncherActivity.startHome call can run later on
 * whatever thread runs this Runnable.
 */
package com.jd.battery.activity;

/**
 * Hands off to LauncherActivity.startHome when run.
 */
final class LauncherRunnable implements Runnable {

	final LauncherActivity activity;

	LauncherRunnable(LauncherActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		LauncherActivity.startHome(activity);
	}
}
