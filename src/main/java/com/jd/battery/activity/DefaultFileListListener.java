/*
 * Takes a folder listing for FileStoreAcitivity: a successful one is cached under the id of the
 * folder on screen, then showResult sets the empty page and reports a failure.
 */
package com.jd.battery.activity;

import android.view.View;

import com.jd.battery.R;
import com.jd.battery.adapters.FileListListener;
import com.jd.battery.domain.FileCache;
import com.jd.battery.domain.JDFile;
import com.jd.battery.utils.ToastUtils;

import java.util.ArrayList;

/**
 * A folder listing of FileStoreAcitivity arrived: it is cached and the empty page shown for an
 * empty folder.
 */
class DefaultFileListListener implements FileListListener {

	final FileStoreAcitivity activity;

	DefaultFileListListener(FileStoreAcitivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFileListLoaded(ArrayList<JDFile> files, boolean success) {
		if (success) {
			FileCache.put(activity.currentDir.getFileId(), files);
		}
		showResult(files, success);
	}

	final void showResult(ArrayList<JDFile> files, boolean success) {
		// The empty page shows only for a successful empty listing, e.g. success with 0 files
		// gives VISIBLE; a failed load hides it and shows a toast instead.
		activity.emptyLayout.setVisibility(success && files.isEmpty() ? View.VISIBLE : View.GONE);
		if (!success) {
			ToastUtils.show2(activity.getString(R.string.cloud_load_failed));
		}
	}
}
