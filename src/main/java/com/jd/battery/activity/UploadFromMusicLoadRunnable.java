package com.jd.battery.activity;

import android.database.Cursor;
import android.provider.MediaStore;

import java.io.File;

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
		Cursor c = activity.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
				new String[]{MediaStore.Audio.Media.DATA}, null, null, MediaStore.Audio.Media.TITLE_KEY);
		if (c != null) {
			while (c.moveToNext()) {
				activity.musicFiles.add(new File(c.getString(0)));
			}
			c.close();
		}
		activity.handler.sendEmptyMessage(0);
	}
}
