package com.jd.battery.activity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lists a folder, sorted by name, and hands the list to the screen's handler (message 0).
 */
final class UploadFromAllLoadRunnable implements Runnable {

	private final UploadFromAllActivity activity;
	private final String dirPath;

	UploadFromAllLoadRunnable(UploadFromAllActivity activity, String dirPath) {
		this.activity = activity;
		this.dirPath = dirPath;
	}

	@Override
	public void run() {
		File[] children = new File(dirPath).listFiles();
		List<File> files = new ArrayList<File>();
		if (children != null) {
			Arrays.sort(children);
			files.addAll(Arrays.asList(children));
		}
		activity.handler.obtainMessage(0, files).sendToTarget();
	}
}
