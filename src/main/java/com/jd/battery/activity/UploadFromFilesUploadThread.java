package com.jd.battery.activity;

import com.jd.battery.domain.JDFile;

/**
 * Uploads the chosen files into the target folder off the UI thread.
 */
final class UploadFromFilesUploadThread extends Thread {

	private final UploadFromFilesActivity activity;
	private final JDFile target;

	UploadFromFilesUploadThread(UploadFromFilesActivity activity, JDFile target) {
		this.activity = activity;
		this.target = target;
	}

	@Override
	public void run() {
		UploadFromFilesActivity.startUpload(activity, target);
	}
}
