package com.jd.battery.activity;

/**
 * Walks the storage roots for common files off the UI thread.
 */
final class UploadFromFilesScanRunnable implements Runnable {

	private final UploadFromFilesActivity activity;

	UploadFromFilesScanRunnable(UploadFromFilesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.scanDirectories();
	}
}
