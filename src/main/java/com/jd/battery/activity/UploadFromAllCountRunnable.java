package com.jd.battery.activity;

import com.jd.battery.R;

/**
 * Shows the number of chosen files on the upload button; with none, resets the select-all label.
 */
final class UploadFromAllCountRunnable implements Runnable {

	private final UploadFromAllActivity activity;
	private final int count;

	UploadFromAllCountRunnable(UploadFromAllActivity activity, int count) {
		this.activity = activity;
		this.count = count;
	}

	@Override
	public void run() {
		activity.uploadButton.setText(activity.getString(R.string.upload_file_count, count));
		if (count == 0) {
			activity.selectButton.setText(R.string.cancelselect);
		}
	}
}
