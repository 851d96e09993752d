package com.jd.battery.activity;

import com.jd.battery.R;
import com.jd.battery.utils.ToastUtils;
import com.jd.battery.view.InputCallback;

import java.io.File;

/**
 * The name typed for a new folder in SDCardPathActivity: it is made in the folder shown, which
 * then reloads.
 */
final class NewFolderDialog implements InputCallback {

	private final SDCardPathActivity activity;

	NewFolderDialog(SDCardPathActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSubmit(String name) {
		File folder = new File(activity.currentPath, name.trim());
		if (folder.exists() || !folder.mkdirs()) {
			ToastUtils.show2(activity.getString(R.string.create_folder_failed));
		}
		activity.loadFolder(activity.currentPath);
	}
}
