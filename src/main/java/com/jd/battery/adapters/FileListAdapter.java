package com.jd.battery.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jd.battery.R;
import com.jd.battery.domain.JDFile;

import java.util.List;

/**
 * Rows of a DropListView: the folders of a cloud path (the root by the drive's name), or else
 * local folder paths.
 */
public class FileListAdapter extends BaseAdapter {

	private final Context context;
	private List<JDFile> files;
	private List<String> paths;

	public FileListAdapter(Context context, List<JDFile> files, List<String> paths) {
		this.context = context;
		setData(files, paths);
	}

	public void setData(List<JDFile> files, List<String> paths) {
		this.files = files;
		this.paths = paths;
	}

	@Override
	public int getCount() {
		return files != null ? files.size() : paths != null ? paths.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return files != null ? files.get(position) : paths.get(position);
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
		String text;
		if (files != null) {
			JDFile file = files.get(position);
			text = file.isRootFile() ? context.getString(R.string.my_container_text) : file.getFileName();
		} else {
			text = paths.get(position);
		}
		((TextView) view).setText(text);
		return view;
	}
}
