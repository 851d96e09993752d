package com.jd.battery.activity;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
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

	/** The files of a MediaStore table, in the given order (also the music picker's). */
	static List<File> query(Context context, Uri uri, String order) {
		List<File> files = new ArrayList<File>();
		Cursor c = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, order);
		if (c != null) {
			while (c.moveToNext()) {
				files.add(new File(c.getString(0)));
			}
			c.close();
		}
		return files;
	}

	@Override
	public void run() {
		activity.handler.obtainMessage(0, query(activity, MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
				MediaStore.Video.Media.DEFAULT_SORT_ORDER)).sendToTarget();
	}
}
