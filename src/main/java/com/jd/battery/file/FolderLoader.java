/*
 * Lists the visible direct children of one local directory as a single page of JLocalFile entries.
 */
package com.jd.battery.file;

import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class FolderLoader extends FileListLoader {
	private String path;

	protected FolderLoader(String path) {
		// pageSize 0 makes the first completed load the last page.
		super(0);
		this.path = path;
	}

	public final void loadPage(int pageSize, int pageIndex) {
		// A missing path, a non-directory or a failed listing all complete with null, which also
		// ends paging.
		if (TextUtils.isEmpty(this.path)) {
			onLoadComplete(null);
			return;
		}
		File file = new File(this.path);
		if (!file.exists() || !file.isDirectory()) {
			onLoadComplete(null);
			return;
		}
		File[] children = null;
		try {
			children = file.listFiles(new VisibleFileFilter(this));
		} catch (Exception e) {
		}
		if (children == null) {
			onLoadComplete(null);
			return;
		}

		List<JFile> listResult = new ArrayList<JFile>();
		for (File child : children)
			listResult.add(new JLocalFile(child));
		onFilesReceived(listResult);
		onLoadComplete(listResult);
	}
}
