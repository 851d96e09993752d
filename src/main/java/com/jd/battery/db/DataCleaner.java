package com.jd.battery.db;

/**
 * Cleanup when the transfer service ends: stored uploads whose local file is gone are dropped.
 */
public final class DataCleaner {

	public static void clean() {
		FileStateStore.deleteMissingUploads();
	}
}
