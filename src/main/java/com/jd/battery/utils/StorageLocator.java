/*
 * Finds writable storage directories by running the df command and publishes them in storageDirs.
 * findWritableDirs caches its list in writableDirs, so refresh reruns df only after clear has
 * dropped the cache. When no directory qualifies, including when df fails, the external storage
 * directory is used as the only entry.
 */
package com.jd.battery.utils;

import android.net.Uri;
import android.os.Environment;

import com.jd.battery.log.LogFlags;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * 存储器定位器
 */
public final class StorageLocator {

	/**************************************************************************
	 * 类内部使用变量
	 **************************************************************************/
	private static List<File> writableDirs = null;
	/**
	 * 可写入的目录列表
	 */
	public static List<File> storageDirs = new ArrayList<File>();
	private static Uri uri = null;

	/**
	 * 刷新目录列表
	 */
	public static void refresh() {
		// This assigns the cached list object itself, so storageDirs and writableDirs are the same
		// list.
		storageDirs = findWritableDirs();
	}

	/**
	 * 清空可写目录集合
	 */
	public static void clear() {
		// Clearing the list also empties storageDirs, because both refer to the same list; a new
		// list appears only on the next refresh.
		if (writableDirs != null) {
			writableDirs.clear();
			writableDirs = null;
		}
	}

	/**
	 * 解析df命令的输出，找出所有可读写的目录；一个都没有时使用外部存储目录
	 * 
	 * @return 可读写的存储目录列表
	 */
	private static List<File> findWritableDirs() {
		if (writableDirs == null) {
			writableDirs = new ArrayList<File>();
			BufferedReader reader = null;
			InputStreamReader in = null;
			try {
				// Reads the process's standard output line by line until end of stream.
				InputStream inputStream = Runtime.getRuntime().exec("df").getInputStream();
				in = new InputStreamReader(inputStream);
				reader = new BufferedReader(in);
				String line;
				while ((line = reader.readLine()) != null) {
					LogFlags.logInfo();
					// Turning the first colon into a space ends the first field at the colon, so
					// "/data: 1.2G" yields "/data".
					line = line.replaceFirst(":", " ");
					int length = line.indexOf(" ");
					// Lines with no space, or starting with one, are skipped; any other first
					// field, header words included, is treated as a path.
					if (length > 0) {
						String dir = line.substring(0, length);

						LogFlags.logInfo();
						File file = new File(dir);
						// A directory is kept only if it is both readable and writable.
						if (file.canRead() && file.canWrite()) {
							writableDirs.add(file);
						}

					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (reader != null) {
					try {
						reader.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if (in != null) {
					try {
						in.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			int count = writableDirs.size();
			LogFlags.logInfo();
			// An empty result, whether df failed or found nothing, falls back to the external
			// storage directory.
			if (count <= 0) {
				writableDirs.add(Environment.getExternalStorageDirectory());
			}
		}
		return writableDirs;
	}
}
