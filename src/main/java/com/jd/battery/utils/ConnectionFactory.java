package com.jd.battery.utils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 创建网络连接
 */
public final class ConnectionFactory {

	/**
	 * Opens an HTTP connection to url with 15 s connect and read timeouts and no caching.
	 */
	public static HttpURLConnection openConnection(URL url) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		conn.setConnectTimeout(15000);
		conn.setReadTimeout(15000);
		conn.setUseCaches(false);
		return conn;
	}
}
