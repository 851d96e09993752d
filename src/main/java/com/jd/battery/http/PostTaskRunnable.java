package com.jd.battery.http;

import android.content.Intent;

/**
 * Handles an action string as if it came in an Intent, on the background thread.
 */
final class PostTaskRunnable implements Runnable {

	final HttpTransmissionService service;
	final String action;

	PostTaskRunnable(HttpTransmissionService service, String action) {
		this.service = service;
		this.action = action;
	}

	@Override
	public void run() {
		service.onStart(new Intent(action), 0);
	}
}
