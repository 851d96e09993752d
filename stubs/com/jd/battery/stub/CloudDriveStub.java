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
import java.io.RandomAccessFile;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the cloud-drive servers (cloud-api / cloudbox / cloud / files .example) and their
 * sign-in: a drive on a local folder. Mounted under "/cloud/", so each of those hosts is
 * configured as http://HOST:PORT/cloud. Replies are {"status":0,"result":{...}} or
 * {"status":1,"error":{"errorCode","errorInfo"}}. Files have numeric ids (kept in .cloud-ids);
 * the root is -1. Photo albums are top-level folders of type 2, one per device uuId (made at
 * login). Auto-backup answers status 1 unless .cloud-settings holds autoBackup=0.
 */
public final class CloudDriveStub implements HttpHandler {

	static final String PREFIX = "/cloud/";
	private final File root;
	private final Properties ids = new Properties();
	private final File idFile;

	private CloudDriveStub(File dataDir) {
		root = dataDir.getAbsoluteFile();
		root.mkdirs();
		idFile = new File(root, ".cloud-ids");
		try {
			if (idFile.exists()) {
				InputStream in = new FileInputStream(idFile);
				ids.load(in);
				in.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/** Mounts the drive at /cloud/ on server, kept in dataDir. */
	public static void mount(HttpServer server, File dataDir) {
		server.createContext(PREFIX, new CloudDriveStub(dataDir));
	}

	@Override
	public void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath().substring(PREFIX.length());
		Map<String, String> query = query(ex.getRequestURI().getRawQuery());
		try {
			if (path.equals("s2c/downloadFile.html")) {
				download(ex, query);
				return;
			}
			if (path.equals("clienFileUpload/upload")) {
				reply(ex, upload(query, ex.getRequestBody()));
				return;
			}
			byte[] body = readAll(ex.getRequestBody());
			JSONObject req = body.length == 0 ? new JSONObject() : new JSONObject(new String(body, "UTF-8"));
			JSONObject result;
			synchronized (this) {
				if (path.equals("s2c/getFileList.html")) {
					result = list(req);
				} else if (path.equals("s2c/filterFile.html")) {
					result = filter(req);
				} else if (path.equals("s2c/saveDir.html")) {
					result = saveDir(req);
				} else if (path.equals("s2c/deleteFile.html")) {
					result = delete(req);
				} else if (path.equals("s2c/moveFile.html")) {
					// {"desFileId", "fileIds":[...]}: the files go into that folder (under new ids).
					File dest = file(req.optLong("desFileId", -1));
					JSONArray moved = req.optJSONArray("fileIds");
					for (int i = 0; moved != null && i < moved.length(); i++) {
						File f = file(moved.getLong(i));
						File target = new File(dest, f.getName());
						if (f.equals(root) || target.exists() || (dest.getPath() + "/").startsWith(f.getPath() + "/")
								|| !f.renameTo(target)) {
							throw new StubError(6, "cannot move " + f.getName());
						}
					}
					result = new JSONObject().put("moved", moved == null ? 0 : moved.length());
				} else if (path.equals("s2c/checkUploadFile.html")) {
					result = checkUpload(req);
				} else if (path.equals("s2c/getCloudPhoto.html")) {
					result = albums();
				} else if (path.equals("s2c/getUserSettingStatus.html")) {
					result = new JSONObject().put("status", "0".equals(settings().getProperty("autoBackup")) ? 0 : 1);
				} else if (path.equals("lg/login.html")) {
					result = login(req);
					ex.getResponseHeaders().add("Set-Cookie", "cloudsid=" + UUID.randomUUID() + "; Path=/");
				} else {
					throw new StubError(404, "no such call: " + path);
				}
			}
			reply(ex, result);
		} catch (StubError e) {
			error(ex, e.code, e.getMessage());
		} catch (Exception e) {
			error(ex, 500, e.toString());
		}
	}

	// ---- drive operations ----

	private JSONObject list(JSONObject req) throws Exception {
		long parentId = req.optLong("parentId", -1);
		File dir = file(parentId);
		boolean allowFile = req.optBoolean("allowFile", true);
		JSONArray list = new JSONArray();
		File[] children = dir.listFiles();
		if (children != null) {
			for (File f : children) {
				if (!f.getName().startsWith(".") && (allowFile || f.isDirectory())) {
					list.put(entry(f));
				}
			}
		}
		return new JSONObject().put("parentId", parentId).put("totalCount", list.length()).put("list", list);
	}

	/** filterKey: 1 pictures, 2 music, 3 documents, 5 videos, other: every file; keyword in the name. */
	private JSONObject filter(JSONObject req) throws Exception {
		JSONArray list = new JSONArray();
		collect(root, req.optInt("filterKey"), req.optString("keyword", "").toLowerCase(Locale.US), list);
		return new JSONObject().put("totalCount", list.length()).put("list", list);
	}

	private void collect(File dir, int key, String keyword, JSONArray list) throws Exception {
		File[] children = dir.listFiles();
		if (children == null) {
			return;
		}
		for (File f : children) {
			String name = f.getName().toLowerCase(Locale.US);
			if (name.startsWith(".")) {
				continue;
			}
			if (f.isDirectory()) {
				collect(f, key, keyword, list);
			} else if (name.contains(keyword) && matches(key, name.substring(name.lastIndexOf('.') + 1))) {
				list.put(entry(f));
			}
		}
	}

	private static boolean matches(int key, String ext) {
		switch (key) {
		case 1: return "jpg jpeg png gif bmp".contains(ext);
		case 2: return "mp3 wma wav aac flac ape ogg m4a mid".contains(ext);
		case 3: return "txt pdf doc docx ppt pptx xls xlsx wps".contains(ext);
		case 5: return "mp4 3gp avi mkv mov rm rmvb flv wmv mpg".contains(ext);
		default: return true;
		}
	}

	private JSONObject saveDir(JSONObject req) throws Exception {
		File dir = new File(file(req.optLong("parentId", -1)), name(req.optString("fileName")));
		if (dir.exists()) {
			throw new StubError(2, "文件夹已存在");
		}
		if (!dir.mkdirs()) {
			throw new StubError(3, "cannot create " + dir.getName());
		}
		return entry(dir);
	}

	private JSONObject delete(JSONObject req) throws Exception {
		JSONArray list = req.optJSONArray("deleteList");
		int count = 0;
		for (int i = 0; list != null && i < list.length(); i++) {
			long id = list.getJSONObject(i).optLong("fileId", -1);
			File f = id == -1 ? null : file(id);
			if (f != null && !f.equals(root) && remove(f)) {
				count++;
			}
		}
		return new JSONObject().put("deleted", count);
	}

	private static boolean remove(File f) {
		File[] children = f.listFiles();
		for (int i = 0; children != null && i < children.length; i++) {
			remove(children[i]);
		}
		return f.delete();
	}

	/** status 0: already there; 1: send from Range; the part file keeps what came so far. */
	private JSONObject checkUpload(JSONObject req) throws Exception {
		File dir = file(req.optLong("parentId", -1));
		String name = name(req.optString("fileName"));
		long length = req.optLong("fileLength", -1);
		File target = new File(dir, name);
		JSONObject result = new JSONObject().put("fileBlockSize", 512 * 1024).put("uploadServer", "");
		if (target.isFile() && target.length() == Math.max(length, 0)) {
			return result.put("status", 0).put("fileId", id(target)).put("Range", length + "-");
		}
		return result.put("status", 1).put("Range", new File(dir, "." + name + ".part").length() + "-");
	}

	private JSONObject upload(Map<String, String> q, InputStream body) throws Exception {
		byte[] data = readAll(body);
		File dir;
		long length;
		File part;
		synchronized (this) {
			dir = file(Long.parseLong(q.get("parentId")));
			length = Math.max(Long.parseLong(q.get("fileLength")), 0);
			part = new File(dir, "." + name(q.get("fileName")) + ".part");
		}
		long offset = Long.parseLong(q.get("offset"));
		RandomAccessFile out = new RandomAccessFile(part, "rw");
		try {
			if (offset > out.length()) {
				throw new StubError(4, "offset " + offset + " after " + out.length());
			}
			out.seek(offset);
			out.write(data);
		} finally {
			out.close();
		}
		JSONObject result = new JSONObject().put("uploaded", part.length());
		if (part.length() >= length) {
			synchronized (this) {
				File target = new File(dir, name(q.get("fileName")));
				target.delete();
				if (!part.renameTo(target)) {
					throw new StubError(3, "cannot store " + target.getName());
				}
				result.put("fileId", id(target));
			}
		}
		return result;
	}

	private void download(HttpExchange ex, Map<String, String> q) throws Exception {
		File f;
		synchronized (this) {
			String id = q.get("fileId");
			f = id == null ? null : file(Long.parseLong(id));
		}
		if (f == null || !f.isFile()) {
			ex.sendResponseHeaders(404, -1);
			ex.close();
			return;
		}
		long start = 0;
		String range = ex.getRequestHeaders().getFirst("Range");
		if (range != null && range.startsWith("bytes=")) {
			start = Long.parseLong(range.substring(6, range.indexOf('-')));
		}
		long length = f.length() - start;
		if (length < 0) {
			ex.sendResponseHeaders(416, -1);
			ex.close();
			return;
		}
		ex.getResponseHeaders().add("Content-Type", "application/octet-stream");
		if (start > 0) {
			ex.getResponseHeaders().add("Content-Range", "bytes " + start + "-" + (f.length() - 1) + "/" + f.length());
		}
		ex.sendResponseHeaders(start > 0 ? 206 : 200, length == 0 ? -1 : length);
		RandomAccessFile in = new RandomAccessFile(f, "r");
		OutputStream out = ex.getResponseBody();
		try {
			in.seek(start);
			byte[] buffer = new byte[8192];
			int len;
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
		} finally {
			in.close();
			ex.close();
		}
	}

	// ---- albums and sign-in ----

	private JSONObject albums() throws Exception {
		JSONArray list = new JSONArray();
		for (String key : ids.stringPropertyNames()) {
			if (key.startsWith("album.")) {
				String rel = ids.getProperty(key.substring(6));
				File dir = rel == null ? null : new File(root, rel);
				if (dir != null && dir.isDirectory()) {
					list.put(entry(dir).put("uuId", ids.getProperty(key)));
				}
			}
		}
		return new JSONObject().put("totalCount", list.length()).put("list", list);
	}

	/** Any name signs in; the device's uuId gets its album folder. */
	private JSONObject login(JSONObject req) throws Exception {
		String uuid = req.optString("uuId", "");
		if (uuid.length() > 0 && !ids.containsValue(uuid)) {
			File dir = new File(root, "手机相册");
			for (int i = 2; dir.exists(); i++) {
				dir = new File(root, "手机相册" + i);
			}
			dir.mkdirs();
			ids.setProperty("album." + id(dir), uuid);
			save();
		}
		return new JSONObject().put("userName", req.optString("loginName", "user")).put("uuId", uuid);
	}

	private Properties settings() throws IOException {
		Properties p = new Properties();
		File f = new File(root, ".cloud-settings");
		if (f.exists()) {
			InputStream in = new FileInputStream(f);
			p.load(in);
			in.close();
		}
		return p;
	}

	// ---- ids and entries ----

	private File file(long id) throws StubError {
		if (id == -1 || id == 0) {
			return root;
		}
		String rel = ids.getProperty(String.valueOf(id));
		File f = rel == null ? null : new File(root, rel);
		if (f == null || !f.exists()) {
			throw new StubError(1, "no file " + id);
		}
		return f;
	}

	private long id(File f) throws IOException {
		if (f.equals(root)) {
			return -1;
		}
		String rel = f.getPath().substring(root.getPath().length() + 1);
		for (String key : ids.stringPropertyNames()) {
			if (!key.startsWith("album.") && !key.equals("next") && rel.equals(ids.getProperty(key))) {
				return Long.parseLong(key);
			}
		}
		long id = Long.parseLong(ids.getProperty("next", "1"));
		ids.setProperty("next", String.valueOf(id + 1));
		ids.setProperty(String.valueOf(id), rel);
		save();
		return id;
	}

	private JSONObject entry(File f) throws Exception {
		StringBuilder names = new StringBuilder();
		StringBuilder pathIds = new StringBuilder();
		for (File p = f.getParentFile(); p != null && !p.equals(root); p = p.getParentFile()) {
			names.insert(0, "/" + p.getName());
			pathIds.insert(0, "/" + id(p));
		}
		boolean album = ids.containsKey("album." + id(f));
		boolean hasDir = false;
		File[] children = f.listFiles();
		for (int i = 0; children != null && i < children.length; i++) {
			hasDir |= children[i].isDirectory();
		}
		return new JSONObject().put("fileId", id(f)).put("parentId", id(f.getParentFile())).put("fileName", f.getName())
				.put("type", f.isDirectory() ? (album ? 2 : 1) : 0).put("fileLength", f.isDirectory() ? 0 : f.length())
				.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(f.lastModified())))
				.put("highlight", 0).put("hasDir", String.valueOf(hasDir)).put("pathAll", names.toString())
				.put("pathIdAll", pathIds.toString());
	}

	private static String name(String name) throws StubError {
		if (name == null || name.length() == 0 || name.contains("/") || name.startsWith(".")) {
			throw new StubError(5, "bad name: " + name);
		}
		return name;
	}

	private void save() throws IOException {
		OutputStream out = new FileOutputStream(idFile);
		ids.store(out, null);
		out.close();
	}

	// ---- HTTP plumbing ----

	private static Map<String, String> query(String raw) throws IOException {
		Map<String, String> q = new HashMap<String, String>();
		if (raw != null) {
			for (String pair : raw.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
				}
			}
		}
		return q;
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		int len;
		while ((len = in.read(buffer)) != -1) {
			out.write(buffer, 0, len);
		}
		return out.toByteArray();
	}

	private static void reply(HttpExchange ex, JSONObject result) throws IOException {
		send(ex, "{\"status\":0,\"result\":" + result + "}");
	}

	private static void error(HttpExchange ex, int code, String info) throws IOException {
		send(ex, "{\"status\":1,\"error\":{\"errorCode\":" + code + ",\"errorInfo\":" + JSONObject.quote(info) + "}}");
	}

	private static void send(HttpExchange ex, String text) throws IOException {
		byte[] bytes = text.getBytes("UTF-8");
		ex.getResponseHeaders().add("Content-Type", "application/json;charset=UTF-8");
		ex.sendResponseHeaders(200, bytes.length);
		OutputStream out = ex.getResponseBody();
		out.write(bytes);
		out.close();
	}

	static final class StubError extends Exception {
		final int code;

		StubError(int code, String message) {
			super(message);
			this.code = code;
		}
	}
}
