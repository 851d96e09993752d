package com.jd.battery.activity;

import android.net.Uri;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * WebActivity's chrome client: grants geolocation (which is enabled) to the origin of the page the
 * screen opened; a followed link's origin is refused.
 */
final class WebChromeClientImpl extends WebChromeClient {
	final WebActivity activity;

	WebChromeClientImpl(WebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
		Uri page = Uri.parse(activity.pageUrl);
		Uri asking = Uri.parse(origin);
		boolean own = page.getScheme() != null && page.getScheme().equals(asking.getScheme())
				&& page.getEncodedAuthority() != null && page.getEncodedAuthority().equals(asking.getEncodedAuthority());
		callback.invoke(origin, own, false);
	}
}
