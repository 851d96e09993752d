/*
 * Binder that returns, through getService, the HttpTransmissionService given at construction.
 */
package com.jd.battery.http;

import android.os.Binder;

final class TransmissionBinder extends Binder {

	final HttpTransmissionService service;

	TransmissionBinder(HttpTransmissionService service) {
		this.service = service;
	}

	public HttpTransmissionService getService() {
		return service;
	}
}
