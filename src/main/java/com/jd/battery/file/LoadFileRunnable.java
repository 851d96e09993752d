/*
 * Posted by FileTransDialog.selectFile, so openFile runs on the handler's thread after the current
 * call returns.
 */
package com.jd.battery.file;

final class LoadFileRunnable implements Runnable {
	final FileTransDialog dialog;
	final JFile file;

	LoadFileRunnable(FileTransDialog dialog, JFile file) {
		this.dialog = dialog;
		this.file = file;
	}

	@Override
	public final void run() {
		dialog.openFile(file);
	}
}
