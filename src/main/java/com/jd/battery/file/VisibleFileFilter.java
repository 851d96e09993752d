/*
 * Accepts only entries that File.isHidden reports as not hidden.
 */
package com.jd.battery.file;

import java.io.File;
import java.io.FileFilter;

final class VisibleFileFilter implements FileFilter {
	VisibleFileFilter(FolderLoader loader) {
	}

	public final boolean accept(File file) {
		return !file.isHidden();
	}
}
