package com.jd.battery.activity;

import com.jd.battery.domain.JDFile;

/**
 * Uploads the chosen files into the target folder off the UI thread.
 */
final class UploadFromAllUploadThread extends Thread {

	private final UploadFromAllActivity activity;
	private final JDFile target;

	UploadFromAllUploadThread(UploadFromAllActivity activity, JDFile target) {
		this.activity = activity;
		this.target = target;
	}

	@Override
	public void run() {
		UploadFromAllActivity.startUpload(activity, target);
	}
}
