package com.jd.battery.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Writer;
import java.io.OutputStreamWriter;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the app's web servers, which can't be had: the help/feedback API (api.example:
 * getOAirHelpDetail, addOAirFeedback), the update proxy (update-proxy.example/vboxserver/update.do)
 * and the crash-report service (feedback.example/cfb/createMessage.html, also answered under /cloud/ for
 * the older feedback form on cloudbox.example); the cloud drive is mounted at /cloud/. Data folder:
 * help.json (entries {id,title,des}), update.properties (version = latest version digits, file = the
 * package it serves at /download/), videos served at /video/<name>; feedback.txt and
 * crash-reports.txt get one JSON line per report. Point the app at it with the Config keys
 * api.url=http://127.0.0.1:PORT/, update.url=http://127.0.0.1:PORT/vboxserver/update.do?d=2,
 * feedback.url=http://127.0.0.1:PORT/cfb/createMessage.html.
 */
public final class WebServiceStub implements HttpHandler {

	private static HttpServer server;
	private final File dir;

	private WebServiceStub(File dir) {
		this.dir = dir;
	}

	/** Serves on 127.0.0.1:port (0: a free port) with the data folder dir; returns the bound port. */
	public static synchronized int start(int port, File dir) throws IOException {
		stop();
		dir.mkdirs();
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		WebServiceStub web = new WebServiceStub(dir);
		server.createContext("/", web);
		CloudDriveStub.mount(server, new File(dir, "cloud"));
		server.createContext(CloudDriveStub.PREFIX + "cfb/", web);
		server.start();
		return server.getAddress().getPort();
	}

	public static synchronized void stop() {
		if (server != null) {
			server.stop(0);
			server = null;
		}
	}

	/** Arguments: port and data folder. */
	public static void main(String[] args) throws IOException {
		System.out.println("web service stand-in on port " + start(Integer.parseInt(args[0]), new File(args[1])));
	}

	@Override
	public void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		try {
			String body = new String(readAll(ex.getRequestBody()), "UTF-8");
			if (path.endsWith("/getOAirHelpDetail")) {
				int id = new JSONObject(form(body).get("body")).getInt("id");
				JSONArray entries = new JSONArray(new String(readAll(new FileInputStream(new File(dir, "help.json"))), "UTF-8"));
				for (int i = 0; i < entries.length(); i++) {
					if (entries.getJSONObject(i).optInt("id") == id) {
						send(ex, 200, new JSONObject().put("code", "0").put("result", entries.getJSONObject(i)));
						return;
					}
				}
				send(ex, 200, new JSONObject().put("code", "1").put("msg", "no help entry " + id));
			} else if (path.endsWith("/addOAirFeedback")) {
				Map<String, String> form = form(body);
				JSONObject fb = new JSONObject(form.get("body"));
				if (fb.optString("email").length() == 0 || fb.optString("des").length() == 0) {
					send(ex, 200, new JSONObject().put("code", "1").put("msg", "email and des are needed"));
					return;
				}
				append("feedback.txt", new JSONObject(form).put("body", fb).put("time", System.currentTimeMillis()));
				send(ex, 200, new JSONObject().put("code", "0").put("result", new JSONObject()));
			} else if (path.endsWith("/vboxserver/update.do")) {
				send(ex, 200, update(new JSONObject(body), ex.getRequestHeaders().getFirst("Host")));
			} else if (path.endsWith("/cfb/createMessage.html")) {
				JSONObject report = new JSONObject(body);
				append("crash-reports.txt", report.put("time", System.currentTimeMillis()));
				send(ex, 200, new JSONObject().put("status", 0).put("result", new JSONObject()));
			} else if (path.startsWith("/download/") && path.substring(10).equals(latest().getProperty("file"))
					&& new File(dir, path.substring(10)).isFile()
					|| path.startsWith("/video/") && path.lastIndexOf('/') == 6 && new File(dir, path.substring(7)).isFile()) {
				boolean video = path.startsWith("/video/");
				File f = new File(dir, path.substring(video ? 7 : 10));
				ex.getResponseHeaders().add("Content-Type", video ? "video/x-msvideo" : "application/vnd.android.package-archive");
				ex.sendResponseHeaders(200, f.length() == 0 ? -1 : f.length());
				InputStream in = new FileInputStream(f);
				OutputStream out = ex.getResponseBody();
				byte[] buffer = new byte[8192];
				for (int len; (len = in.read(buffer)) != -1;) {
					out.write(buffer, 0, len);
				}
				in.close();
				out.close();
			} else {
				send(ex, 404, new JSONObject().put("code", "404").put("msg", "no such path " + path));
			}
		} catch (Exception e) {
			send(ex, 400, "{\"code\":\"400\",\"status\":1,\"msg\":" + JSONObject.quote(String.valueOf(e)) + "}");
		}
	}

	/** A newer version than the one sent (type 4) gives it with its download path; else an empty list. */
	private JSONObject update(JSONObject req, String host) throws Exception {
		JSONArray cur = req.getJSONObject("reqparam").getJSONArray("curversioninfo");
		String sent = cur.getJSONObject(0).getString("version");
		Properties p = latest();
		String version = p.getProperty("version", "");
		JSONArray list = new JSONArray();
		if (newer(version, sent)) {
			list.put(new JSONObject().put("type", "4").put("version", version)
					.put("path", "http://" + host + "/download/" + p.getProperty("file")));
		}
		return new JSONObject().put("respbase", new JSONObject().put("status", true).put("returncode", "0"))
				.put("respparam", new JSONObject().put("newversioninfo", list));
	}

	private static boolean newer(String latest, String sent) {
		String a = latest.replaceAll("\\D", ""), b = sent.replaceAll("\\D", "");
		if (a.length() == 0) {
			return false;
		}
		return b.length() == 0 || (a.length() != b.length() ? Long.parseLong(a) > Long.parseLong(b) : a.compareTo(b) > 0);
	}

	private Properties latest() throws IOException {
		Properties p = new Properties();
		File f = new File(dir, "update.properties");
		if (f.exists()) {
			InputStream in = new FileInputStream(f);
			p.load(in);
			in.close();
		}
		return p;
	}

	private synchronized void append(String name, JSONObject line) throws IOException {
		Writer w = new OutputStreamWriter(new FileOutputStream(new File(dir, name), true), "UTF-8");
		w.write(line + "\n");
		w.close();
	}

	private static Map<String, String> form(String body) throws IOException {
		Map<String, String> map = new HashMap<String, String>();
		for (String pair : body.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				map.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		return map;
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int len; (len = in.read(buffer)) != -1;) {
			out.write(buffer, 0, len);
		}
		in.close();
		return out.toByteArray();
	}

	private static void send(HttpExchange ex, int code, Object json) throws IOException {
		byte[] bytes = json.toString().getBytes("UTF-8");
		ex.getResponseHeaders().add("Content-Type", "application/json;charset=UTF-8");
		ex.sendResponseHeaders(code, bytes.length);
		OutputStream out = ex.getResponseBody();
		out.write(bytes);
		out.close();
	}
}
