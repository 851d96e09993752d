/*
 * The adapter is attached to one ListView. Its rows are drawn with no check mode and no checked
 * state, and the end of each load is only passed on to the OnLoadListener.
 */
package com.jd.battery.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.jd.battery.json.DataMap;

/**
 * The cloud folders of ChooseUploadPathActivity's list.
 */
public class FileLoader extends CloudFileAdapter {

	private OnLoadListener onLoadListener;

	public FileLoader(Context context, ListView list, String url, DataMap params) {
		super(context, url, params);
		list.setAdapter(this);
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public void setOnLoadListener(OnLoadListener listener) {
		onLoadListener = listener;
	}

	/**
	 * Any running load is cancelled before the rows are emptied, and the rows are redrawn
	 * afterwards.
	 */
	public void clear() {
		cancel();
		files.clear();
		notifyDataSetChanged();
	}

	@Override
	void onLoaded(boolean success) {
		if (onLoadListener != null) {
			onLoadListener.onLoadFinished(success);
		}
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		return bindView(position, view, parent, false, false);
	}
}
