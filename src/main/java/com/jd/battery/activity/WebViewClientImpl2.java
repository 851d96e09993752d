/*
 * WebView client for WebViewActivity that loads every clicked link in the same view and reports it
 * handled.
 */
package com.jd.battery.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps links inside WebViewActivity's WebView.
 */
final class WebViewClientImpl2 extends WebViewClient {
	WebViewClientImpl2(WebViewActivity activity) {
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
