package com.jd.battery.activity;

import android.database.Cursor;
import android.provider.MediaStore;

import com.jd.battery.domain.UploadItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the phone's pictures from MediaStore, newest first, with a date header item before each
 * new date group, and hands the list to the handler (message 0).
 */
final class PictureLoadRunnable implements Runnable {

	private final UploadFromPictureActivity activity;

	PictureLoadRunnable(UploadFromPictureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.recordStartTime();
		List<UploadItem> items = new ArrayList<UploadItem>();
		Cursor c = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_TAKEN}, null, null,
				MediaStore.Images.Media.DATE_TAKEN + " DESC");
		if (c != null) {
			while (c.moveToNext()) {
				int index = activity.getDateLabelIndex(c.getLong(1));
				if (index >= 0 && index != activity.lastLabelIndex) {
					activity.lastLabelIndex = index;
					items.add(new UploadItem(null, activity.dateLabels[index]));
				}
				items.add(new UploadItem(c.getString(0), null));
			}
			c.close();
		}
		activity.handler.obtainMessage(0, items).sendToTarget();
	}
}
