/*
 * Filters a directory listing down to visible folders and image files, so folders stay navigable
 * while only pictures appear; hidden entries are rejected before any other test.
 */
package com.jd.battery.activity;

import com.jd.battery.file.JLocalFile;

import java.io.File;
import java.io.FileFilter;

/**
 * 目录或者图片
 */
final class DirectoryOrImageFilter implements FileFilter {

	final FromBatteryActivity activity;

	DirectoryOrImageFilter(FromBatteryActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean accept(File file) {
		if (!file.isHidden()) {
			if (file.isDirectory()) {
				return true;
			} else {
				JLocalFile localFile = new JLocalFile(file);
				if (localFile.isImage()) {
					return true;
				}
			}
		}
		return false;
	}
}
