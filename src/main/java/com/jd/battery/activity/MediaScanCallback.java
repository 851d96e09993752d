package com.jd.battery.activity;

import com.jd.battery.JDBaseActivity;

import java.io.File;
import java.util.List;

/**
 * Shows the media files found so far by the storage scan.
 */
final class MediaScanCallback implements Runnable {

	private final UploadManagerActivity activity;
	private final List<File> files;

	MediaScanCallback(UploadManagerActivity activity, List<File> files) {
		this.activity = activity;
		this.files = files;
	}

	@Override
	public void run() {
		activity.adapter.setFileList(files);
		JDBaseActivity.dismissProgressDialog();
	}
}
