/*
 * Message-0 handler of UploadFromVideoActivity: replaces videoFiles with the list from msg.obj,
 * redraws the grid and closes the progress dialog.
 */
package com.jd.battery.activity;

import android.view.View;

import com.jd.battery.JDBaseActivity;

import java.io.File;
import java.util.List;

/** Message 0: the loaded videos (List of File) are shown, or the empty view. */
final class UploadFromVideoHandler extends UploadPickerHandler {

	private final UploadFromVideoActivity activity;

	UploadFromVideoHandler(UploadFromVideoActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	void loaded(Object obj) {
		activity.videoFiles.clear();
		activity.videoFiles.addAll((List<File>) obj);
		activity.videoAdapter.notifyDataSetChanged();
		JDBaseActivity.dismissProgressDialog();
		// The empty layout shows only when the query found no video, and hides again otherwise.
		activity.emptyLayout.setVisibility(activity.videoFiles.isEmpty() ? View.VISIBLE : View.GONE);
	}
}
