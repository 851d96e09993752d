package com.jd.battery.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.jd.battery.JDApplication;

/**
 * 网络状态
 */
public final class NetworkUtils {

	private static NetworkInfo activeNetwork() {
		return ((ConnectivityManager) JDApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
	}

	public static boolean isNetworkAvailable() {
		NetworkInfo info = activeNetwork();
		return info != null && info.isConnected();
	}

	/** Connected through WiFi. */
	public static boolean isWifi() {
		NetworkInfo info = activeNetwork();
		return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
	}

	/** WiFi is switched on. */
	public static boolean isWifiOpen() {
		WifiManager wifi = (WifiManager) JDApplication.getInstance().getApplicationContext()
				.getSystemService(Context.WIFI_SERVICE);
		return wifi != null && wifi.isWifiEnabled();
	}

	/** No sign-in session is stored (ApiClient keeps the session cookie as "Set-Cookie"). */
	public static boolean needsLogin() {
		return TextUtils.isEmpty(JDApplication.getPreferences().getString("Set-Cookie", ""));
	}

	/** Transfers off WiFi need the user's leave in the settings first. */
	public static boolean needsTransferSetting() {
		return !isWifi();
	}
}
