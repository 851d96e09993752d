/*
 * WebView client for WebActivity: every link loads in the same view, and page start and finish set
 * pageLoading and toggle the progress bar.
 */
package com.jd.battery.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps links inside WebActivity's WebView and shows the progress bar while a page loads.
 */
final class WebViewClientImpl extends WebViewClient {
	final WebActivity activity;

	WebViewClientImpl(WebActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		// Returning true tells WebView the URL was handled here, so no other app is asked to open
		// it.
		return true;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		activity.pageLoading = true;
		activity.progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		WebActivity.clearPageLoading(activity);
		activity.progressBar.setVisibility(View.GONE);
	}
}
