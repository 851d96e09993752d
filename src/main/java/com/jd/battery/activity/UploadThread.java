package com.jd.battery.activity;

import com.jd.battery.domain.JDFile;

/**
 * Queues ChooseUploadPathActivity's local files for upload into the chosen folder.
 */
final class UploadThread extends Thread {

	private final ChooseUploadPathActivity activity;
	private final JDFile folder;

	UploadThread(ChooseUploadPathActivity activity, JDFile folder) {
		super("upload_path");
		this.activity = activity;
		this.folder = folder;
	}

	@Override
	public void run() {
		ChooseUploadPathActivity.startUpload(activity, folder);
	}
}
