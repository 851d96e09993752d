package com.jd.battery.activity;

import com.jd.battery.JDBaseActivity;

/**
 * Scans the storage roots for media files; the progress closes when the scan ends.
 */
final class FolderScanThread extends Thread {

	private final UploadManagerActivity activity;

	FolderScanThread(UploadManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.scanStorageRoots();
		JDBaseActivity.dismissProgressDialog();
	}
}
