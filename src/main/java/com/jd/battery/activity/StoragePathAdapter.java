/*
 * List adapter for ChooseDownLoadPathActivity's storage roots: each row uses item_drop_path and
 * shows the root's absolute path.
 */
package com.jd.battery.activity;

import android.content.Context;

import com.jd.battery.R;
import com.jd.battery.adapters.RowListAdapter;

import java.io.File;
import java.util.List;

/**
 * Rows of ChooseDownLoadPathActivity: the storage roots by path.
 */
final class StoragePathAdapter extends RowListAdapter<File> {

	StoragePathAdapter(Context context, ChooseDownLoadPathActivity activity, List<File> roots) {
		super(context, R.layout.item_drop_path, roots);
	}

	@Override
	protected CharSequence label(File root) {
		return root.getAbsolutePath();
	}
}
