package com.jd.battery.domain;

import java.util.ArrayList;

/**
 * A cloud folder listing kept by FileCache; it asks for a reload after a minute.
 */
public class CachedFileList {

	private final ArrayList<JDFile> files;
	private final int lastModifiedId;
	private final long time = System.currentTimeMillis();

	CachedFileList(ArrayList<JDFile> files, int lastModifiedId) {
		this.files = files;
		this.lastModifiedId = lastModifiedId;
	}

	public boolean needsReload() {
		return System.currentTimeMillis() - time > 60000L;
	}

	public ArrayList<JDFile> getFiles() {
		return files;
	}

	public int getLastModifiedId() {
		return lastModifiedId;
	}
}
