package com.jd.battery.activity;

/**
 * Redraws DisplayPhotoActivity's gallery; photos found by PhotoScanThread (tempFiles) are taken in
 * first and the opened one selected.
 */
final class PhotoRefreshRunnable implements Runnable {

	private final DisplayPhotoActivity activity;

	PhotoRefreshRunnable(DisplayPhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (activity.galleryAdapter == null) {
			return;
		}
		synchronized (activity.tempFiles) {
			if (!activity.tempFiles.isEmpty()) {
				activity.photoList.clear();
				activity.photoList.addAll(activity.tempFiles);
				activity.tempFiles.clear();
				activity.galleryAdapter.notifyDataSetChanged();
				activity.gallery.setSelection(activity.position);
				return;
			}
		}
		activity.galleryAdapter.notifyDataSetChanged();
	}
}
