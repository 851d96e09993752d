/*
 * The adapter works on the caller's list itself, so clearFiles empties that list too. Both
 * select-all and deselect-all redraw first and then tell the listener registered through
 * setSelectionChangeListener.
 */
package com.jd.battery.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jd.battery.R;

import java.io.File;
import java.util.List;

/**
 * FileBrowserAdapter's rows on the given (shared) list of local files, but folders have no check
 * box (R.id.checkbox) and select-all leaves them out.
 */
public class FileSelectAdapter extends FileBrowserAdapter {

	public FileSelectAdapter(Context context, List<File> files) {
		super(context);
		items = files;
	}

	@Override
	public void selectAll() {
		selected.clear();
		for (File file : items) {
			if (!file.isDirectory()) {
				selected.add(file);
			}
		}
		notifyDataSetChanged();
		selectionChanged();
	}

	public void deselectAll() {
		selected.clear();
		notifyDataSetChanged();
		selectionChanged();
	}

	public void clearFiles() {
		items.clear();
		notifyDataSetChanged();
	}

	public void setSelectionChangeListener(SelectionChangeListener listener) {
		setSelectListener(listener);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The parent builds and binds the row first. The name and the check box visibility are set
		// after it, so they override whatever it set on those two views.
		convertView = super.getView(position, convertView, parent);
		File file = items.get(position);
		((TextView) convertView.findViewById(R.id.upload_file_name)).setText(file.getName());
		convertView.findViewById(R.id.checkbox).setVisibility(file.isDirectory() ? View.GONE : View.VISIBLE);
		return convertView;
	}
}
