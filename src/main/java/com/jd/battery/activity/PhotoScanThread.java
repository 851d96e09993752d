package com.jd.battery.activity;

import com.jd.battery.domain.JDFile;

/**
 * Collects the pictures of the file list DisplayPhotoActivity was opened from, so the gallery can
 * swipe through them from the opened one.
 */
final class PhotoScanThread extends Thread {

	private final DisplayPhotoActivity activity;

	PhotoScanThread(DisplayPhotoActivity activity) {
		super("photo_scan");
		this.activity = activity;
	}

	@Override
	public void run() {
		if (activity.fileList == null) {
			return;
		}
		synchronized (activity.tempFiles) {
			for (JDFile file : activity.fileList) {
				if (file.isFile() && activity.isImageFile(file)) {
					if (file.equals(activity.currentFile)) {
						activity.position = activity.tempFiles.size();
					}
					activity.tempFiles.add(file);
				}
			}
		}
		DisplayPhotoActivity.postRefresh(activity);
	}
}
