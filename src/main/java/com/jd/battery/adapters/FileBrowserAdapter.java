package com.jd.battery.adapters;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.jd.battery.R;
import com.jd.battery.utils.StorageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Rows of local files and folders, each with a check box: a folder's content (openFolder) or a
 * given list. The checked files stay checked across folders.
 */
public class FileBrowserAdapter extends RowListAdapter<File> implements View.OnClickListener {

	final List<File> selected = new ArrayList<File>();
	private File folder;
	private OnAdapterChangeListener changeListener;
	private SelectionChangeListener selectListener;

	public FileBrowserAdapter(Context context) {
		super(context, R.layout.upload_file_item, new ArrayList<File>());
	}

	public void setFileArray(File[] fileArray) {
		setFileList(fileArray == null ? null : Arrays.asList(fileArray));
	}

	/** Shows a copy of the list (a scan may still be adding to it); null shows nothing. */
	public void setFileList(List<File> fileList) {
		folder = null;
		items = fileList == null ? new ArrayList<File>() : new ArrayList<File>(fileList);
		notifyDataSetChanged();
	}

	public void openFolder(File dir) {
		File[] children = dir.listFiles();
		if (children != null) {
			Arrays.sort(children);
		}
		setFileArray(children);
		folder = dir;
	}

	public boolean isCurrentFolder(File file) {
		return file.equals(folder);
	}

	public File getFileAt(int position) {
		return items.get(position);
	}

	/** Lists the open folder again; with none open, the storage roots (the one root's content). */
	public void refresh() {
		if (folder != null) {
			openFolder(folder);
		} else {
			List<File> roots = StorageUtils.getStorageRoots();
			setFileArray(roots.size() <= 1 ? roots.get(0).listFiles() : roots.toArray(new File[0]));
		}
	}

	public List<File> getSelectedFiles() {
		return selected;
	}

	public void selectAll() {
		selected.clear();
		selected.addAll(items);
		selectionChanged();
	}

	public void clearSelection() {
		selected.clear();
		selectionChanged();
	}

	/** Drops checked files that no longer exist. */
	public void refreshSelection() {
		for (Iterator<File> it = selected.iterator(); it.hasNext();) {
			if (!it.next().exists()) {
				it.remove();
			}
		}
		selectionChanged();
	}

	public void setChangeListener(OnAdapterChangeListener listener) {
		changeListener = listener;
	}

	public void setSelectListener(SelectionChangeListener listener) {
		selectListener = listener;
	}

	void selectionChanged() {
		if (selectListener != null) {
			selectListener.onSelectionChanged();
		}
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
		if (changeListener != null) {
			changeListener.onAdapterChanged();
		}
	}

	@Override
	protected CharSequence label(File file) {
		return file.isDirectory() ? file.getName() + "/" : file.getName();
	}

	@Override
	protected void bind(View view, File file) {
		((TextView) view.findViewById(R.id.upload_file_name)).setText(label(file));
		CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkbox);
		checkBox.setChecked(selected.contains(file));
		checkBox.setTag(file);
		checkBox.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		File file = (File) v.getTag();
		if (((CheckBox) v).isChecked()) {
			selected.add(file);
		} else {
			selected.remove(file);
		}
		selectionChanged();
	}
}
