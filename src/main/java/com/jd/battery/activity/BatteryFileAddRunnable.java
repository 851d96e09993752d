package com.jd.battery.activity;

import com.jd.battery.file.JFile;

/**
 * Removes the deleted file from both the file adapter and the controller, so list and selection
 * agree.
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
		parent.activity.currentFileSet.getFileAdapter().removeFile(file);
		parent.activity.currentFileSet.getController().removeFile(file);
	}
}
