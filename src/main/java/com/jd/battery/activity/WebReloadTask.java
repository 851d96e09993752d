package com.jd.battery.activity;

/**
 * Reloads WebActivity's current page (run once signed in).
 */
final class WebReloadTask implements Runnable {
	final WebActivity activity;

	WebReloadTask(WebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.webView.reload();
	}
}
