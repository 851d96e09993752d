package com.jd.battery.activity;

import com.jd.battery.domain.JDFile;

/**
 * Uploads the chosen files into the target folder off the UI thread.
 */
final class UploadFromMusicUploadThread extends Thread {

	private final UploadFromMusicActivity activity;
	private final JDFile target;

	UploadFromMusicUploadThread(UploadFromMusicActivity activity, JDFile target) {
		this.activity = activity;
		this.target = target;
	}

	@Override
	public void run() {
		UploadFromMusicActivity.startUpload(activity, target);
	}
}
