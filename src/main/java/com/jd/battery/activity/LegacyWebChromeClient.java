package com.jd.battery.activity;

import android.webkit.WebChromeClient;

/**
 * WebActivity's chrome client before Android 2.0 (no geolocation).
 */
final class LegacyWebChromeClient extends WebChromeClient {
	LegacyWebChromeClient(WebActivity activity) {
	}
}
