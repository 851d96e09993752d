package com.jd.battery.activity;

import android.database.Cursor;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the phone's videos from MediaStore and hands them to the handler (message 0).
 */
final class VideoLoadRunnable implements Runnable {

	private final UploadFromVideoActivity activity;

	VideoLoadRunnable(UploadFromVideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		List<File> files = new ArrayList<File>();
		Cursor c = activity.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
				new String[]{MediaStore.Video.Media.DATA}, null, null, MediaStore.Video.Media.DEFAULT_SORT_ORDER);
		if (c != null) {
			while (c.moveToNext()) {
				files.add(new File(c.getString(0)));
			}
			c.close();
		}
		activity.handler.obtainMessage(0, files).sendToTarget();
	}
}
