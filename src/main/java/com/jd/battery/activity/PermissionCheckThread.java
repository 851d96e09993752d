package com.jd.battery.activity;

/**
 * Queues the chosen files for upload off the UI thread.
 */
final class PermissionCheckThread extends Thread {

	private final UploadManagerActivity activity;

	PermissionCheckThread(UploadManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		UploadManagerActivity.uploadSelectedFiles(activity);
	}
}
