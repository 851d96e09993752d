/*
 * Rows of SDCardPathActivity's subfolders, each labelled with the last segment of its path;
 * setFolders swaps in a new list.
 */
package com.jd.battery.activity;

import android.content.Context;

import com.jd.battery.R;
import com.jd.battery.adapters.RowListAdapter;

import java.io.File;
import java.util.List;

/**
 * Rows of SDCardPathActivity: the subfolders (full paths) by name.
 */
final class FolderAdapter extends RowListAdapter<String> {

	FolderAdapter(Context context, SDCardPathActivity activity, List<String> folders) {
		super(context, R.layout.item_drop_path, folders);
	}

	void setFolders(List<String> folders) {
		items = folders;
	}

	@Override
	protected CharSequence label(String folder) {
		// E.g. "/sdcard/DCIM" is shown as "DCIM".
		return new File(folder).getName();
	}
}
