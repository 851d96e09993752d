/*
 * Keeps visible folders and visible video files in a directory listing, so folders stay navigable;
 * a hidden entry is rejected even when it is a directory.
 */
package com.jd.battery.activity;

import com.jd.battery.file.JLocalFile;

import java.io.File;
import java.io.FileFilter;

final class DirectoryOrVideoFilter implements FileFilter {

	final FromBatteryActivity activity;

	DirectoryOrVideoFilter(FromBatteryActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean accept(File file) {
		if (!file.isHidden()) {
			if (file.isDirectory()) {
				return true;
			} else {
				JLocalFile localFile = new JLocalFile(file);
				if (localFile.isVideo()) {
					return true;
				}
			}
		}
		return false;
	}
}
