package com.jd.battery.activity;

import com.jd.battery.utils.StorageUtils;
import com.jd.battery.view.PathChangeListener;

import java.io.File;

/**
 * A path bar segment was tapped: its folder is listed ("-1" stands for all storage roots).
 */
final class PathClickListener implements PathChangeListener {

	private final UploadManagerActivity activity;

	PathClickListener(UploadManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPathChanged(String path) {
		if ("-1".equals(path)) {
			activity.adapter.setFileArray(StorageUtils.getStorageRoots().toArray(new File[0]));
		} else {
			activity.adapter.openFolder(new File(path));
		}
	}
}
