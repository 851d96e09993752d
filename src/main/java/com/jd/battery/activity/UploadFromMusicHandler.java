package com.jd.battery.activity;

import com.jd.battery.JDBaseActivity;

/** Message 0: the loaded music (musicFiles) is shown in the list (files). */
final class UploadFromMusicHandler extends UploadPickerHandler {

	private final UploadFromMusicActivity activity;

	UploadFromMusicHandler(UploadFromMusicActivity activity) {
		this.activity = activity;
	}

	@Override
	void loaded(Object obj) {
		activity.files.clear();
		activity.files.addAll(activity.musicFiles);
		activity.adapter.notifyDataSetChanged();
		JDBaseActivity.dismissProgressDialog();
	}
}
