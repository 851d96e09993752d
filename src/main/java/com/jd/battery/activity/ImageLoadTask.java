/*
 * Decodes photos for DisplayPhotoActivity on a single background thread fed through loadQueue. A
 * task whose saved copy is missing or short asks the activity to fetch the file instead. Otherwise
 * it decodes a downsampled bitmap, caches it under a soft reference by file id and sends itself to
 * loadHandler, so the view is set on that handler's thread.
 */
package com.jd.battery.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.jd.battery.domain.JDFile;
import com.jd.battery.utils.DisplayHelper;
import com.jd.battery.view.MyImageView;

import java.io.File;
import java.lang.ref.SoftReference;

/**
 * A photo queued for DisplayPhotoActivity's loading thread: decoded (to about screen size) from its
 * downloaded copy and handed to PhotoHandler, or first downloaded.
 */
final class ImageLoadTask implements Runnable {

	JDFile file;
	MyImageView imageView;
	Bitmap bitmap;
	private final DisplayPhotoActivity activity;

	ImageLoadTask(DisplayPhotoActivity activity) {
		this.activity = activity;
	}

	/** Runs the queued tasks in turn until the activity queues null (in onDestroy). */
	static void startLoading(final DisplayPhotoActivity activity) {
		new Thread("photo_load") {
			@Override
			public void run() {
				while (true) {
					ImageLoadTask task;
					synchronized (activity.loadQueue) {
						// Waits on the queue's monitor until something is queued; an interrupt
						// ends the thread.
						while (activity.loadQueue.isEmpty()) {
							try {
								activity.loadQueue.wait();
							} catch (InterruptedException e) {
								return;
							}
						}
						task = activity.loadQueue.remove(0);
					}
					if (task == null || activity.destroyed) {
						return;
					}
					task.run();
				}
			}
		}.start();
	}

	@Override
	public void run() {
		File saved = file.getSaveFile();
		if (!saved.isFile() || saved.length() < file.getFileLength()) {
			activity.fetchImage(file);
			return;
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(saved.getPath(), options);
		int max = Math.max(DisplayHelper.getScreenWidth(), DisplayHelper.getScreenHeight());
		options.inSampleSize = 1;
		// Doubles the sample size until the long side is at most twice the larger screen side,
		// e.g. 8000 px on a 1920 px screen: 8000, then 4000 > 3840, then 2000 at size 4.
		while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 2 * max) {
			options.inSampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		bitmap = BitmapFactory.decodeFile(saved.getPath(), options);
		if (bitmap != null) {
			activity.bitmapCache.put(file.getFileId(), new SoftReference<Bitmap>(bitmap));
			activity.loadHandler.obtainMessage(0, this).sendToTarget();
		}
	}
}
