/*
 * One adapter backs both the list and the grid, so both views show the same files and the same
 * checks. load adds the page size to the request and shows the loading view before the inherited
 * load runs; onLoaded hides that view again and hands the files to the FileListListener. The
 * checked list changes only through check, checkAll and uncheckAll, and each of these tells the
 * SelectionListener and redraws. reset cancels any running load, then empties the files and the
 * checks together.
 */
package com.jd.battery.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.jd.battery.domain.JDFile;
import com.jd.battery.json.DataMap;

import java.util.ArrayList;

/**
 * The cloud file list of FileStoreAcitivity, shown in its list and grid: loads a folder listing or
 * a filter result, holds the edit mode and the checked files.
 */
public class FileListAdapter2 extends CloudFileAdapter {

	/** Told the checked files after every change of the selection. */
	public interface SelectionListener {
		void onSelectionChanged(ArrayList<JDFile> checkedFiles);
	}

	/**
	 * A public field; while it is null, selection changes only redraw.
	 */
	public SelectionListener selectionListener;
	private final ArrayList<JDFile> checkedFiles = new ArrayList<JDFile>();
	private boolean editView;
	private View loadingView;
	private FileListListener fileListListener;
	private int pageSize;
	private int lastModifiedId;
	private Long parentId;
	private LinearLayout menuLayout;

	public FileListAdapter2(Context context, ListView list, GridView grid, String url, DataMap params) {
		super(context, url, params);
		list.setAdapter(this);
		grid.setAdapter(this);
	}

	public void setLoadingView(View view) {
		loadingView = view;
	}

	public void setFileListListener(FileListListener listener) {
		fileListListener = listener;
	}

	public void setPageSize(int size) {
		pageSize = size;
	}

	public void setLastModifiedId(int id, Long parentId) {
		lastModifiedId = id;
		this.parentId = parentId;
	}

	public void reset() {
		cancel();
		files.clear();
		checkedFiles.clear();
		notifyDataSetChanged();
	}

	/**
	 * The list is replaced without a redraw, and the checks on files that are no longer listed
	 * stay in checkedFiles.
	 */
	public void setFiles(ArrayList<JDFile> list) {
		files.clear();
		files.addAll(list);
	}

	@Override
	public void load() {
		try {
			// pageSize is 0 until setPageSize is called. A JSONException is printed and the load
			// still starts.
			params.put("pageSize", pageSize);
		} catch (org.json.JSONException e) {
			e.printStackTrace();
		}
		if (loadingView != null) {
			loadingView.setVisibility(View.VISIBLE);
		}
		super.load();
	}

	@Override
	void onLoaded(boolean success) {
		if (loadingView != null) {
			loadingView.setVisibility(View.GONE);
		}
		if (fileListListener != null) {
			fileListListener.onFileListLoaded(files, success);
		}
	}

	public int getFileCount() {
		return files.size();
	}

	public LinearLayout getMenuLayout() {
		return menuLayout;
	}

	public void setEditView(boolean edit) {
		editView = edit;
	}

	public boolean isEditView() {
		return editView;
	}

	/**
	 * The live list is returned, so changes a caller makes to it reach no listener and cause no
	 * redraw.
	 */
	public ArrayList<JDFile> getCheckedFiles() {
		return checkedFiles;
	}

	public void check(JDFile file) {
		// A file that is already checked is not added a second time, but the listener is still
		// told and the rows are redrawn.
		if (!checkedFiles.contains(file)) {
			checkedFiles.add(file);
		}
		selectionChanged();
	}

	public void checkAll() {
		checkedFiles.clear();
		// Example: with files [a, b, c] and b already checked, the result is [a, b, c], with no
		// second b.
		checkedFiles.addAll(files);
		selectionChanged();
	}

	public void uncheckAll() {
		checkedFiles.clear();
		selectionChanged();
	}

	public void clearChecked() {
		uncheckAll();
	}

	private void selectionChanged() {
		if (selectionListener != null) {
			selectionListener.onSelectionChanged(checkedFiles);
		}
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// bindView gets the edit mode and whether this file is in checkedFiles, which contains
		// decides through JDFile.equals.
		return bindView(position, view, parent, editView, checkedFiles.contains(files.get(position)));
	}
}
