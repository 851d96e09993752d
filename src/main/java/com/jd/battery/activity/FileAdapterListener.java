package com.jd.battery.activity;

import android.view.View;

import com.jd.battery.R;
import com.jd.battery.adapters.OnAdapterChangeListener;

/**
 * After the list changes: the empty view, and the chosen count on the upload button.
 */
final class FileAdapterListener implements OnAdapterChangeListener {

	private final UploadManagerActivity activity;

	FileAdapterListener(UploadManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAdapterChanged() {
		activity.emptyLayout.setVisibility(activity.adapter.isEmpty() ? View.VISIBLE : View.GONE);
		activity.uploadButton.setText(activity.getString(R.string.upload_file_count, activity.adapter.getSelectedFiles().size()));
	}
}
