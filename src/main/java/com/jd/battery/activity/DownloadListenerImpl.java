package com.jd.battery.activity;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands a download link of WebViewActivity's page to the system (browser or download app).
 */
final class DownloadListenerImpl implements DownloadListener {
	final WebViewActivity activity;

	DownloadListenerImpl(WebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
			long contentLength) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
