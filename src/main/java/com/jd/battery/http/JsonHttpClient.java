/*
 * Sends one JSON request to a cloud server and hands the parsed reply to a JsonCallback. request
 * and post queue it through ThreadHelper.execute, while send runs it on the calling thread. Either
 * way, run resolves the URL through Config, attaches the cookie held in ApiClient.cookie and
 * refreshes it from the reply, writes the params as the body of a POST, and reads the whole reply.
 * A reply with status 0 leads to onSuccess with its result; anything else, including an exception,
 * leads to onError with a code (-1 when none) and a text.
 */
package com.jd.battery.http;

import android.text.TextUtils;

import com.jd.battery.JDApplication;
import com.jd.battery.api.ApiClient;
import com.jd.battery.config.Config;
import com.jd.battery.json.DataMap;
import com.jd.battery.log.LogFlags;
import com.jd.battery.utils.ConnectionFactory;
import com.jd.battery.utils.ThreadHelper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

/**
 * JSON client of the cloud servers: posts a JSON body and reads {"status", "result",
 * "error":{errorCode, errorInfo}}, the protocol of api/ApiClient, whose cookie it shares.
 */
public final class JsonHttpClient implements Runnable {

	private final String method;
	private final String url;
	/**
	 * Sent through toString(), so any object whose text is JSON works; JSONObject and DataMap both
	 * print their JSON.
	 */
	private final Object params;
	private final JsonCallback callback;

	private JsonHttpClient(String method, String url, Object params, JsonCallback callback) {
		this.method = method;
		this.url = url;
		this.params = params;
		this.callback = callback;
	}

	/** params: a JSONObject or DataMap (or null); the reply comes on a new thread */
	public static void request(String method, String url, Object params, JsonCallback callback) {
		ThreadHelper.execute(new JsonHttpClient(method, url, params, callback));
	}

	public static void post(String url, Object params, JsonCallback callback) {
		request("POST", url, params, callback);
	}

	public static void post(String url, Object params, JsonCallback callback, int requestMode) {
		// The mode is a static ApiClient field, so it stays set for every later request until
		// changed.
		ApiClient.requestMode = requestMode;
		request("POST", url, params, callback);
	}

	/** the same request on the calling thread */
	public static void send(String method, String url, Object params, JsonCallback callback) {
		new JsonHttpClient(method, url, params, callback).run();
	}

	/**
	 * Points a URL the code names at the configured server: "https://NAME.example/rest" (or
	 * http) becomes Config "NAME.url" (default "https://NAME.example/", its own scheme) + "rest".
	 */
	public static String resolve(String url) {
		if (url == null || !url.matches("https?://.*")) {
			return url;
		}
		int start = url.indexOf("://") + 3;
		int end = url.indexOf('/', start);
		String host = end < 0 ? url.substring(start) : url.substring(start, end);
		String name = host.indexOf('.') < 0 ? host : host.substring(0, host.indexOf('.'));
		return Config.getConfig(name + ".url", url.substring(0, start) + host + "/") + (end < 0 ? "" : url.substring(end + 1));
	}

	public static String readText(InputStream in) throws java.io.IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int len;
		while ((len = in.read(buffer)) != -1) {
			out.write(buffer, 0, len);
		}
		// Closes the stream it was given, so callers need not.
		in.close();
		// Decodes only after the whole body is buffered, so a multibyte character split across two
		// reads stays intact.
		return new String(out.toByteArray(), "UTF-8");
	}

	@Override
	public void run() {
		HttpURLConnection conn = null;
		// Stays -1 unless the server sends an error code, so exceptions and replies without an
		// error object report -1.
		int code = -1;
		String info;
		DataMap result = null;
		try {
			conn = ConnectionFactory.openConnection(new URL(resolve(url)));
			conn.setRequestMethod(method);
			conn.setRequestProperty("Content-type", "application/json;charset=UTF-8");
			if (!TextUtils.isEmpty(ApiClient.cookie)) {
				conn.setRequestProperty("Cookie", ApiClient.cookie);
			}
			// Only a POST with params sends a body; for other methods the params are ignored.
			if (params != null && "POST".equals(method)) {
				conn.setDoOutput(true);
				OutputStream out = conn.getOutputStream();
				out.write(params.toString().getBytes("UTF-8"));
				out.close();
			}
			// Reading a header makes the connection send the request and wait for the response, so
			// this must follow the body write.
			String cookie = conn.getHeaderField("Set-Cookie");
			if (cookie != null) {
				ApiClient.cookie = cookie;
				// A sign-in keeps its session as ApiClient does (LoginManager reads it).
				if (url.endsWith("lg/login.html")) {
					JDApplication.getAppPrefs().edit().putString("Set-Cookie", cookie).commit();
				}
			}
			// A body that is not JSON, and an HTTP error status (getInputStream throws for 4xx and
			// 5xx), both land in the catch and end in onError.
			JSONObject json = new JSONObject(readText(conn.getInputStream()));
			LogFlags.logInfo();
			// A reply without a status counts as -1 and is treated as an error.
			if (json.optInt("status", -1) == 0) {
				// A status-0 reply without a result object still succeeds, with an empty DataMap.
				result = new DataMap(json.optJSONObject("result"));
				info = null;
			} else {
				JSONObject error = json.optJSONObject("error");
				code = error == null ? -1 : error.optInt("errorCode", -1);
				// With no error object the text is empty rather than null.
				info = error == null ? "" : error.optString("errorInfo");
			}
		} catch (Exception e) {
			if (LogFlags.errorEnabled) {
				e.printStackTrace();
			}
			// The exception text becomes the info; result stays null, so onError follows.
			info = e.toString();
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
		// The callback runs only after the connection is closed; with a null callback the request
		// is fire-and-forget.
		if (callback == null) {
			return;
		}
		if (result != null) {
			callback.onSuccess(result);
		} else {
			callback.onError(code, info);
		}
	}
}
