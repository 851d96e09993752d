/*
 * Fetches a file whole, without Range or resume. It writes into a sibling .part file and renames
 * that over the save file only after the stream ends, so the save file never holds a partial
 * download. An exception is printed and reported to the handler the same way as a failed rename.
 */
package com.jd.battery.http.download;

import android.os.Handler;
import android.text.TextUtils;

import com.jd.battery.api.ApiClient;
import com.jd.battery.domain.JDFile;
import com.jd.battery.http.JsonHttpClient;
import com.jd.battery.utils.ConnectionFactory;
import com.jd.battery.utils.ThreadHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one cloud file to its save file (JDFile.getSaveFile) on a new thread, then sends the
 * handler what 1 (done) or 0 (failed) with the file as obj.
 */
public class FileDownloader {

	public void download(final JDFile file, final Handler handler) {
		ThreadHelper.execute(new Runnable() {
			@Override
			public void run() {
				boolean done = false;
				File target = file.getSaveFile();
				// Lives next to the target so the final rename stays within one folder.
				File part = new File(target.getPath() + ".part");
				HttpURLConnection conn = null;
				try {
					target.getParentFile().mkdirs();
					conn = ConnectionFactory.openConnection(new URL(JsonHttpClient.resolve(file.getUrl())));
					if (!TextUtils.isEmpty(ApiClient.cookie)) {
						conn.setRequestProperty("Cookie", ApiClient.cookie);
					}
					InputStream in = conn.getInputStream();
					try {
						OutputStream out = new FileOutputStream(part);
						try {
							byte[] buffer = new byte[8192];
							int len;
							while ((len = in.read(buffer)) != -1) {
								out.write(buffer, 0, len);
							}
						} finally {
							out.close();
						}
					} finally {
						in.close();
					}
					// done becomes true only if the rename succeeds.
					done = part.renameTo(target);
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					if (conn != null) {
						conn.disconnect();
					}
					// Removes the partial file left by a failure; after a successful rename there
					// is no .part file left to delete.
					part.delete();
				}
				// Posted from the worker thread; the handler delivers it on its own looper.
				handler.obtainMessage(done ? 1 : 0, file).sendToTarget();
			}
		});
	}
}
