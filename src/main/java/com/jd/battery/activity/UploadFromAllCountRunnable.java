package com.jd.battery.activity;

import android.widget.Button;

import com.jd.battery.R;

/**
 * Shows the number of chosen files on the upload button; with none, resets the select-all label.
 * The Files and Music pickers' count runnables are this one on their buttons.
 */
class UploadFromAllCountRunnable implements Runnable {

	private final Button upload;
	private final Button select;
	private final int count;

	UploadFromAllCountRunnable(UploadFromAllActivity activity, int count) {
		this(activity.uploadButton, activity.selectButton, count);
	}

	UploadFromAllCountRunnable(Button upload, Button select, int count) {
		this.upload = upload;
		this.select = select;
		this.count = count;
	}

	@Override
	public void run() {
		upload.setText(upload.getContext().getString(R.string.upload_file_count, count));
		if (count == 0) {
			select.setText(R.string.cancelselect);
		}
	}
}
