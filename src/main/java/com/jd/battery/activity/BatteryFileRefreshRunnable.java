/*
 * Posted to the UI thread after a cancel event; it turns off selection mode on the current file
 * set's controller.
 */
package com.jd.battery.activity;

final class BatteryFileRefreshRunnable implements Runnable {

	final BatteryFileEventListener parent;

	BatteryFileRefreshRunnable(final BatteryFileEventListener p) {
		parent = p;
	}

	@Override
	public void run() {
		parent.activity.currentFileSet.getFileSetController().setSelectionMode(false);
	}
}
