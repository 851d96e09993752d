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
 * Rows of SDCardPathActivity: the subfolders (full paths) by name.
 */
final class FolderAdapter extends BaseAdapter {

	private final Context context;
	private List<String> folders;

	FolderAdapter(Context context, SDCardPathActivity activity, List<String> folders) {
		this.context = context;
		this.folders = folders;
	}

	void setFolders(List<String> folders) {
		this.folders = folders;
	}

	@Override
	public int getCount() {
		return folders.size();
	}

	@Override
	public Object getItem(int position) {
		return folders.get(position);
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
		((TextView) view).setText(new File(folders.get(position)).getName());
		return view;
	}
}
