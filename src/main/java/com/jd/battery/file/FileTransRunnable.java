/*
 * Holds a dialog and an index, and when run passes that index to the dialog's updateProgress.
 */
package com.jd.battery.file;

final class FileTransRunnable implements Runnable {
	final FileTransDialog dialog;
	final int index;
	final int count;

	FileTransRunnable(FileTransDialog dialog, int index, int count) {
		this.dialog = dialog;
		this.index = index;
		this.count = count;
	}

	@Override
	public final void run() {
		dialog.updateProgress(index);
	}
}
