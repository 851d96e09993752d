package com.jd.battery.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jd.battery.R;

import java.io.File;
import java.util.List;

/**
 * Rows of ChooseDownLoadPathActivity: the storage roots by path.
 */
final class StoragePathAdapter extends BaseAdapter {

	private final Context context;
	private final List<File> roots;

	StoragePathAdapter(Context context, ChooseDownLoadPathActivity activity, List<File> roots) {
		this.context = context;
		this.roots = roots;
	}

	@Override
	public int getCount() {
		return roots.size();
	}

	@Override
	public Object getItem(int position) {
		return roots.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.item_drop_path, parent, false);
		}
		((TextView) view).setText(roots.get(position).getAbsolutePath());
		return view;
	}
}
