package com.jd.battery.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.jd.battery.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the given (shared) list of local files, each with a check box (R.id.checkbox, hidden for
 * folders). Keeps the checked files.
 */
public class FileSelectAdapter extends BaseAdapter implements View.OnClickListener {

	private final Context context;
	private final List<File> files;
	private final List<File> selected = new ArrayList<File>();
	private SelectionChangeListener listener;

	public FileSelectAdapter(Context context, List<File> files) {
		this.context = context;
		this.files = files;
	}

	public List<File> getSelectedFiles() {
		return selected;
	}

	public void selectAll() {
		selected.clear();
		for (File file : files) {
			if (!file.isDirectory()) {
				selected.add(file);
			}
		}
		selectionChanged();
	}

	public void deselectAll() {
		selected.clear();
		selectionChanged();
	}

	public void clearFiles() {
		files.clear();
		notifyDataSetChanged();
	}

	public void setSelectionChangeListener(SelectionChangeListener listener) {
		this.listener = listener;
	}

	private void selectionChanged() {
		notifyDataSetChanged();
		if (listener != null) {
			listener.onSelectionChanged();
		}
	}

	@Override
	public int getCount() {
		return files.size();
	}

	@Override
	public Object getItem(int position) {
		return files.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.upload_file_item, parent, false);
		}
		File file = files.get(position);
		((TextView) convertView.findViewById(R.id.upload_file_name)).setText(file.getName());
		CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.checkbox);
		checkBox.setVisibility(file.isDirectory() ? View.GONE : View.VISIBLE);
		checkBox.setChecked(selected.contains(file));
		checkBox.setTag(file);
		checkBox.setOnClickListener(this);
		return convertView;
	}

	@Override
	public void onClick(View v) {
		File file = (File) v.getTag();
		if (((CheckBox) v).isChecked()) {
			selected.add(file);
		} else {
			selected.remove(file);
		}
		if (listener != null) {
			listener.onSelectionChanged();
		}
	}
}
