/*
 * Handles taps on the upload menu by closing the popup and then handing off to the activity. Row 0
 * uploads the current selection, and any other row starts the camera flow.
 */
package com.jd.battery.localfilemgr;

import android.view.View;
import android.widget.AdapterView;

import com.jd.battery.view.ActionPopup;

/**
 * LocalFileManagerActivity's upload menu: 0 uploads the selected files, 1 takes a photo to upload.
 */
final class UploadMenuClickListener implements AdapterView.OnItemClickListener {

	private final LocalFileManagerActivity activity;
	private final ActionPopup popup;

	UploadMenuClickListener(LocalFileManagerActivity activity, ActionPopup popup) {
		this.activity = activity;
		this.popup = popup;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The popup is closed before the upload or camera screen takes over.
		popup.dismissPopup();
		if (position == 0) {
			activity.uploadSelected();
		} else {
			LocalFileManagerActivity.takePhotoForUpload(activity);
		}
	}
}
