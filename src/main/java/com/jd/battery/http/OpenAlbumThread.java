/*
 * Named thread that runs HttpTransmissionService.syncAlbumPhotos for the service and the album id
 * fixed at construction.
 */
package com.jd.battery.http;

final class OpenAlbumThread extends Thread {

	final HttpTransmissionService service;
	final long albumId;

	OpenAlbumThread(HttpTransmissionService service, String name, long albumId) {
		super(name);
		this.service = service;
		this.albumId = albumId;
	}

	@Override
	public void run() {
		HttpTransmissionService.syncAlbumPhotos(service, albumId);
	}
}
