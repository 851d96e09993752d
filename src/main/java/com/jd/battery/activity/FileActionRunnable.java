/*
 * When run, removes the given file from the loader of the activity's current file set, reached
 * through the listener's activity field.
 */
package com.jd.battery.activity;

import com.jd.battery.file.JFile;

final class FileActionRunnable implements Runnable {

	final JFile file;

	final FromBatteryEventListener activity;

	FileActionRunnable(FromBatteryEventListener listener, JFile file) {
		activity = listener;
		this.file = file;
	}

	@Override
	public final void run() {
		activity.activity.currentFileSet.getLoader().removeFile(file);
	}
}
