package com.jd.battery.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.KeyEvent;

import java.io.File;

/**
 * 页面跳转
 */
public final class ActivityNavigator {

	/** Acts as the Back key, so the activity's own back handling runs. */
	public static void back(Activity activity) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	/**
	 * Opens the camera for one photo, saved under the pictures folder; the result comes back with
	 * request code 2 and the file is at StorageUtils.getCameraImageUri().
	 */
	public static void openCamera(Activity activity) {
		File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		dir.mkdirs();
		StorageUtils.cameraImageUri = Uri.fromFile(new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg"));
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, StorageUtils.cameraImageUri);
		activity.startActivityForResult(intent, 2);
	}
}
