package com.jd.battery.activity;

import android.provider.MediaStore;

/**
 * Reads the phone's music from MediaStore into musicFiles, then tells the handler (message 0).
 */
final class UploadFromMusicLoadRunnable implements Runnable {

	private final UploadFromMusicActivity activity;

	UploadFromMusicLoadRunnable(UploadFromMusicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.musicFiles.addAll(VideoLoadRunnable.query(activity, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
				MediaStore.Audio.Media.TITLE_KEY));
		activity.handler.sendEmptyMessage(0);
	}
}
