package com.jd.battery.activity;

import com.jd.battery.domain.UploadItem;

import java.util.List;

/** Message 0: the loaded grid (List of UploadItem) is shown and its picture count kept for select-all. */
final class UploadFromPictureHandler extends UploadPickerHandler {

	private final UploadFromPictureActivity activity;

	UploadFromPictureHandler(UploadFromPictureActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	void loaded(Object obj) {
		activity.pictures = (List<UploadItem>) obj;
		activity.pictureAdapter.setItems(activity.pictures);
		activity.selectedCount = activity.pictureAdapter.getPictureCount();
	}
}
