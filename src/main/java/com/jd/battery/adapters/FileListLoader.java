/*
 * One adapter feeds both the list and the grid. getView draws each photo through the inherited
 * bindView, passing the select mode and whether the photo is in the selected list. onLoaded only
 * forwards the result to the OnLoadListener.
 */
package com.jd.battery.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;

import com.jd.battery.domain.JDFile;
import com.jd.battery.json.DataMap;

import java.util.ArrayList;

/**
 * The photos of one cloud album for StartPhotoActivity, shown in its list and grid, with a select
 * mode and the selected photos.
 */
public class FileListLoader extends CloudFileAdapter {

	private boolean selectMode;
	private ArrayList<JDFile> selectedFiles = new ArrayList<JDFile>();
	private OnLoadListener onLoadListener;

	public FileListLoader(Context context, ListView list, GridView grid, String url, DataMap params) {
		super(context, url, params);
		list.setAdapter(this);
		grid.setAdapter(this);
	}

	public void setOnLoadListener(OnLoadListener listener) {
		onLoadListener = listener;
	}

	@Override
	void onLoaded(boolean success) {
		if (onLoadListener != null) {
			onLoadListener.onLoadFinished(success);
		}
	}

	public void setSelectMode(boolean mode) {
		selectMode = mode;
	}

	public boolean isSelectMode() {
		return selectMode;
	}

	/**
	 * The caller's list is kept by reference, so its later changes show on the next redraw.
	 * Nothing is redrawn here.
	 */
	public void setSelectedFiles(ArrayList<JDFile> selected) {
		selectedFiles = selected;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		return bindView(position, view, parent, selectMode, selectedFiles.contains(files.get(position)));
	}
}
