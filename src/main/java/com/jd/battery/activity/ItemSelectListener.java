package com.jd.battery.activity;

import com.jd.battery.R;
import com.jd.battery.adapters.SelectionChangeListener;

/**
 * After a row is checked or unchecked: the chosen count on the upload button and the select-all
 * label.
 */
final class ItemSelectListener implements SelectionChangeListener {

	private final UploadManagerActivity activity;

	ItemSelectListener(UploadManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSelectionChanged() {
		int count = activity.adapter.getSelectedFiles().size();
		activity.uploadButton.setText(activity.getString(R.string.upload_file_count, count));
		activity.selectText.setText(count > 0 && count >= activity.adapter.getCount()
				? R.string.upload_title_unselect : R.string.upload_title_select);
	}
}
