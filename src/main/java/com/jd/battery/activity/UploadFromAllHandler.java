/*
 * Message-0 handler of UploadFromAllActivity: replaces the shown files with the folder listing
 * from msg.obj, redraws the list and closes the progress dialog.
 */
package com.jd.battery.activity;

import com.jd.battery.JDBaseActivity;

import java.io.File;
import java.util.List;

/** Message 0: a folder's listing (List of File) is shown. */
final class UploadFromAllHandler extends UploadPickerHandler {

	private final UploadFromAllActivity activity;

	UploadFromAllHandler(UploadFromAllActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	void loaded(Object obj) {
		activity.files.clear();
		activity.files.addAll((List<File>) obj);
		activity.adapter.notifyDataSetChanged();
		JDBaseActivity.dismissProgressDialog();
	}
}
