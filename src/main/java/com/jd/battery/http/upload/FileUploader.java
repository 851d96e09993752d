/*
 * Sends a local file to a cloud upload endpoint on the calling thread, one block per POST,
 * resuming from where the server says. upload loops over the blocks and sends each one with post,
 * which builds the query URL, streams the bytes and parses the JSON reply. The reply's uploaded
 * count sets the next offset. The UploadCallback sees progress after each block and can stop the
 * loop, and onFinished reports the outcome with any exception text as the reason.
 */
package com.jd.battery.http.upload;

import android.text.TextUtils;

import com.jd.battery.api.ApiClient;
import com.jd.battery.domain.JDFile;
import com.jd.battery.domain.UploadFileDetail;
import com.jd.battery.http.JsonHttpClient;
import com.jd.battery.json.DataMap;
import com.jd.battery.utils.ConnectionFactory;

import java.io.File;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Uploads a local file in blocks: each block is POSTed as the raw body with fileName, parentId,
 * fileLength and offset in the query; the reply is the JSON protocol of JsonHttpClient.
 */
public final class FileUploader {

	/**
	 * Upper bound of a block, 524,288 bytes, even when the server asks for more.
	 */
	private static final long MAX_BLOCK = 512 * 1024;

	/** Runs on the calling thread, from the start position of the file's UploadFileDetail (0 without one). */
	public void upload(String url, JDFile file, HashMap<String, String> params, UploadCallback callback) {
		String reason = null;
		RandomAccessFile in = null;
		try {
			File local = file.getUploadFile();
			if (local == null) {
				throw new java.io.FileNotFoundException(file.getUploadFilePath());
			}
			long length = local.length();
			UploadFileDetail detail = file.getUploadFileDetail();
			// A negative start position is treated as 0.
			long offset = detail == null ? 0 : Math.max(0, detail.getStartPosition());
			// A server block size of 1,048,576 is capped to 524,288; a size of 0 or less falls
			// back to 524,288.
			long block = detail == null || detail.getBolockSize() <= 0 ? MAX_BLOCK : Math.min(MAX_BLOCK, detail.getBolockSize());
			// A server-named upload address overrides the URL passed in.
			String target = detail == null || TextUtils.isEmpty(detail.getUploadServer()) ? url : detail.getUploadServer();
			// A copy, so the entries added here leave the caller's map unchanged.
			Map<String, String> query = new HashMap<String, String>(params);
			query.put("fileName", file.getFileName());
			query.put("parentId", String.valueOf(file.getSyncAlbumId() > 0 ? file.getSyncAlbumId() : file.getParentId()));
			query.put("fileLength", String.valueOf(length));
			in = new RandomAccessFile(local, "r");
			// The do-while sends at least one block, so an empty file goes out as one zero-length
			// POST.
			do {
				// For a 1,200,000-byte file starting at 0, the blocks are 524,288, 524,288 and
				// 151,424 bytes.
				byte[] data = new byte[(int) Math.min(block, length - offset)];
				in.seek(offset);
				in.readFully(data);
				query.put("offset", String.valueOf(offset));
				DataMap result = post(target, query, data);
				Long uploaded = result.getLong("uploaded");
				// The server's uploaded count wins when present and may move the offset back or
				// ahead; without it, the offset advances by the block just sent.
				offset = uploaded == null ? offset + data.length : uploaded;
				file.setUploadedLength(offset);
				// A false return leaves without calling onFinished; the finally block still closes
				// the file.
				if (!callback.onProgress(file, offset)) {
					return;
				}
			} while (offset < length);
		} catch (Exception e) {
			reason = e.toString();
		} finally {
			try {
				if (in != null) {
					in.close();
				}
			} catch (Exception e) {
			}
		}
		// Reached on completion or after any exception, whose text becomes the reason.
		callback.onFinished(file, reason == null, reason);
	}

	private static DataMap post(String url, Map<String, String> query, byte[] data) throws Exception {
		StringBuilder sb = new StringBuilder(JsonHttpClient.resolve(url));
		// Checks the URL as given, before it is resolved, to choose whether the query starts with
		// ? or &.
		char separator = url.indexOf('?') < 0 ? '?' : '&';
		for (Map.Entry<String, String> entry : query.entrySet()) {
			// Values are URL-encoded as UTF-8; keys are appended as they are.
			sb.append(separator).append(entry.getKey()).append('=').append(URLEncoder.encode(entry.getValue(), "UTF-8"));
			separator = '&';
		}
		HttpURLConnection conn = ConnectionFactory.openConnection(new URL(sb.toString()));
		try {
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-type", "application/octet-stream");
			if (!TextUtils.isEmpty(ApiClient.cookie)) {
				conn.setRequestProperty("Cookie", ApiClient.cookie);
			}
			// Fixed-length streaming sets Content-Length to the block size and sends the body
			// without buffering it whole.
			conn.setFixedLengthStreamingMode(data.length);
			OutputStream out = conn.getOutputStream();
			out.write(data);
			out.close();
			org.json.JSONObject json = new org.json.JSONObject(JsonHttpClient.readText(conn.getInputStream()));
			// A non-zero status becomes an IOException carrying errorInfo, which upload turns into
			// the failure reason.
			if (json.optInt("status", -1) != 0) {
				throw new java.io.IOException(json.optJSONObject("error") == null ? "upload failed" : json.optJSONObject("error").optString("errorInfo"));
			}
			// A missing result gives an empty map, so uploaded reads as null.
			return new DataMap(json.optJSONObject("result"));
		} finally {
			conn.disconnect();
		}
	}
}
