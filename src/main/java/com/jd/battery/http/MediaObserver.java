package com.jd.battery.http;

import android.database.ContentObserver;
import android.os.Handler;

/**
 * New photos in MediaStore: backs them up to the synced cloud album, one scan at a time.
 */
final class MediaObserver extends ContentObserver {

	final HttpTransmissionService service;
	private Thread scan;

	MediaObserver(HttpTransmissionService service, Handler handler) {
		super(handler);
		this.service = service;
	}

	@Override
	public void onChange(boolean selfChange) {
		if (scan == null || !scan.isAlive()) {
			scan = new OpenAlbumThread(service, "new_photo", HttpTransmissionService.syncAlbumId);
			scan.start();
		}
	}
}
