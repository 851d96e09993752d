package com.jd.battery.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Shows a photo the loading thread has decoded (obj: its ImageLoadTask).
 */
final class PhotoHandler extends Handler {

	private final DisplayPhotoActivity activity;

	PhotoHandler(DisplayPhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		ImageLoadTask task = (ImageLoadTask) msg.obj;
		if (!activity.destroyed) {
			task.imageView.setImageBitmap(task.bitmap);
		}
	}
}
