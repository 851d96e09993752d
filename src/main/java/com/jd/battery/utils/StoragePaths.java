package com.jd.battery.utils;

import android.os.Environment;

import com.jd.battery.JDApplication;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 手机存储路径
 */
public final class StoragePaths {

	/**
	 * "sdCard" is the phone's shared storage and "externalSdCard" a removable card; each key is
	 * present only while that storage is mounted.
	 */
	public static Map<String, File> getStoragePaths() {
		Map<String, File> paths = new HashMap<String, File>();
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			paths.put("sdCard", Environment.getExternalStorageDirectory());
		}
		// Entries after the first are on removable storage; the card root precedes /Android/data.
		File[] dirs = JDApplication.getInstance().getExternalFilesDirs(null);
		for (int i = 1; i < dirs.length; i++) {
			if (dirs[i] != null && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState(dirs[i]))) {
				String path = dirs[i].getAbsolutePath();
				int end = path.indexOf("/Android/data/");
				paths.put("externalSdCard", new File(end > 0 ? path.substring(0, end) : path));
				break;
			}
		}
		return paths;
	}

	public static Map<String, File> getPaths() {
		return getStoragePaths();
	}
}
