package com.jd.battery.activity;

import java.io.File;

/** Message 0: one more file found by the scan (the File) is listed. */
final class UploadFromFilesHandler extends UploadPickerHandler {

	private final UploadFromFilesActivity activity;

	UploadFromFilesHandler(UploadFromFilesActivity activity) {
		this.activity = activity;
	}

	@Override
	void loaded(Object obj) {
		activity.files.add((File) obj);
		activity.adapter.notifyDataSetChanged();
	}
}
