/*
 * Named thread that calls HttpTransmissionService.requestCloudPhoto for its service when started.
 */
package com.jd.battery.http;

final class SyncPhotoThread extends Thread {

	final HttpTransmissionService service;

	SyncPhotoThread(HttpTransmissionService service, String name) {
		super(name);
		this.service = service;
	}

	@Override
	public void run() {
		HttpTransmissionService.requestCloudPhoto(service);
	}
}
