/*
 * Filters a directory listing down to visible folders plus files that JFile classifies as neither
 * video nor image; hidden entries, including hidden folders, are rejected before the type test.
 */
package com.jd.battery.activity;

import com.jd.battery.file.JFile;
import com.jd.battery.file.JLocalFile;

import java.io.File;
import java.io.FileFilter;

final class DirectoryOrNonMediaFilter implements FileFilter {

	final FromBatteryActivity activity;

	DirectoryOrNonMediaFilter(FromBatteryActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean accept(File file) {
		if (!file.isHidden()) {
			if (file.isDirectory()) {
				return true;
			} else {
				JFile f = new JLocalFile(file);
				if (!f.isVideo() && !f.isImage()) {
					return true;
				}
			}
		}
		return false;
	}
}
