package com.jd.battery.activity;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * WebActivity's chrome client: grants the page's geolocation requests (geolocation is enabled).
 */
final class WebChromeClientImpl extends WebChromeClient {
	final WebActivity activity;

	WebChromeClientImpl(WebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
		callback.invoke(origin, true, false);
	}
}
