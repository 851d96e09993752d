package com.jd.battery.activity;

import java.io.File;
import java.util.Comparator;

/**
 * Orders SDCardPathActivity's folder paths by folder name, case ignored.
 */
final class FolderComparator implements Comparator<String> {

	FolderComparator(SDCardPathActivity activity) {
	}

	@Override
	public int compare(String a, String b) {
		return new File(a).getName().compareToIgnoreCase(new File(b).getName());
	}
}
