package com.jd.battery.utils;

import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.util.List;

/**
 * 存储卡工具
 */
public final class StorageUtils {

	static Uri cameraImageUri;

	/** The writable storage roots found by StorageLocator (at least external storage). */
	public static List<File> getStorageRoots() {
		if (StorageLocator.storageDirs.isEmpty()) {
			StorageLocator.refresh();
		}
		return StorageLocator.storageDirs;
	}

	public static List<File> getStoragePaths() {
		return getStorageRoots();
	}

	public static boolean isExternalStorageAvailable() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	public static boolean isSdCardAvailable() {
		return isExternalStorageAvailable();
	}

	public static boolean isSdMounted() {
		return isExternalStorageAvailable();
	}

	/** Where the last ActivityNavigator.openCamera asked the camera to save its photo. */
	public static Uri getCameraImageUri() {
		return cameraImageUri;
	}

	/** name in parent, a folder relative to the download folder (pref "download_path", else <external>/cloud). */
	public static File getFile(String name, String parent) {
		String root = com.jd.battery.JDBaseActivity.getSharedPrefs().getString("download_path",
				new File(Environment.getExternalStorageDirectory(), "cloud").getPath());
		return new File(new File(root, parent), name);
	}

	/** The part of path after its last '/'. */
	public static String getFileName(String path) {
		return path.substring(path.lastIndexOf('/') + 1);
	}
}
