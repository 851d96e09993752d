/*
 * Clears the service's syncPending flag, then syncs the album in syncAlbumId as read when the
 * thread runs.
 */
package com.jd.battery.http;

final class PendingSyncThread extends Thread {

	final HttpTransmissionService service;

	PendingSyncThread(HttpTransmissionService service) {
		this.service = service;
	}

	@Override
	public void run() {
		service.syncPending = false;
		HttpTransmissionService.syncAlbumPhotos(service, HttpTransmissionService.syncAlbumId);
	}
}
