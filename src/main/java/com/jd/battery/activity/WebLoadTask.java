package com.jd.battery.activity;

/**
 * Loads WebActivity's page URL (run once signed in).
 */
final class WebLoadTask implements Runnable {
	final WebActivity activity;

	WebLoadTask(WebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.webView.loadUrl(activity.pageUrl);
	}
}
