package com.jd.battery.activity;

import com.jd.battery.file.JFile;

/**
 * Removes the deleted file from the current loader, whose listeners update both list and
 * selection.
 */
final class BatteryFileAddRunnable implements Runnable {

	final BatteryFileEventListener parent;

	final JFile file;

	BatteryFileAddRunnable(final BatteryFileEventListener p, final JFile f) {
		parent = p;
		file = f;
	}

	@Override
	public void run() {
		parent.activity.currentFileSet.getLoader().removeFile(file);
	}
}
