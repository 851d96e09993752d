package com.jd.battery.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.jd.battery.R;
import com.jd.battery.domain.JDFile;

/**
 * A photo download of DisplayPhotoActivity ended (told on the main thread): what 1 redraws the gallery (the photo is then
 * decoded), 0 tells the user.
 */
final class PhotoDownloadHandler extends Handler {

	private final DisplayPhotoActivity activity;

	PhotoDownloadHandler(DisplayPhotoActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (activity.destroyed) {
			return;
		}
		if (msg.what == 1) {
			DisplayPhotoActivity.postRefresh(activity);
		} else {
			activity.showMessage(((JDFile) msg.obj).getFileName() + activity.getString(R.string.transfer_failed));
		}
	}
}
