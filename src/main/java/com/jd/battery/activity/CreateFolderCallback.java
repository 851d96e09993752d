package com.jd.battery.activity;

import com.jd.battery.view.InputCallback;

/**
 * The name typed for a new cloud folder in ChooseUploadPathActivity.
 */
final class CreateFolderCallback implements InputCallback {

	private final ChooseUploadPathActivity activity;

	CreateFolderCallback(ChooseUploadPathActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSubmit(String name) {
		ChooseUploadPathActivity.createFolder(activity, name.trim());
	}
}
