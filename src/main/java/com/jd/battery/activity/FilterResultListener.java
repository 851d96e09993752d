package com.jd.battery.activity;

import com.jd.battery.domain.JDFile;

import java.util.ArrayList;

/**
 * A filter result of FileStoreAcitivity arrived; it is shown but not cached.
 */
final class FilterResultListener extends DefaultFileListListener {

	FilterResultListener(FileStoreAcitivity activity) {
		super(activity);
	}

	@Override
	public void onFileListLoaded(ArrayList<JDFile> files, boolean success) {
		showResult(files, success);
	}
}
