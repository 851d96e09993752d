/*
 * Holds the cloud files of one listing and draws them as list rows or grid cells. load() posts
 * params to url, and both answers are moved to the main looper, where a request counter decides if
 * the answer is still current. A current success replaces files and calls onLoaded(true); a
 * current error keeps the old files and calls onLoaded(false).
 */
package com.jd.battery.adapters;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.jd.battery.R;

import com.jd.battery.domain.JDFile;
import com.jd.battery.http.JsonCallback;
import com.jd.battery.http.JsonHttpClient;
import com.jd.battery.json.DataMap;
import com.jd.battery.json.JsonArray;

import java.util.ArrayList;

/**
 * Base of the cloud list adapters: load() posts params to url and shows the answer's "list" as
 * JDFiles (on the main thread, in place of the old ones); a newer load or cancel() drops the answer of an older one.
 */
public abstract class CloudFileAdapter extends BaseAdapter {

	Context context;
	String url;
	DataMap params;
	public ArrayList<JDFile> files = new ArrayList<JDFile>();
	/**
	 * Id of the latest load; cancel bumps it without sending anything, so any answer still in
	 * flight stops matching.
	 */
	int request;
	/**
	 * Main-looper handler, so answers touch files and the views only on the main thread.
	 */
	final Handler handler = new Handler(Looper.getMainLooper());
	public FileIconLoader iconLoader = new FileIconLoader();

	CloudFileAdapter(Context context, String url, DataMap params) {
		this.context = context;
		this.url = url;
		this.params = params;
	}

	public void setParams(DataMap params) {
		this.params = params;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void cancel() {
		request++;
	}

	public void load() {
		// Example: two loads get ids 1 and 2; if the first answer arrives after the second call, 1
		// differs from request and it is dropped.
		final int id = ++request;
		JsonHttpClient.post(url, params, new JsonCallback() {
			@Override
			public void onSuccess(final DataMap result) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (id == request) {
							JsonArray list = result.getArray(JDFile.KEY_FILE_LIST);
							files.clear();
							// A missing list gives null, which leaves files empty instead of
							// throwing.
							for (int i = 0; list != null && i < list.length(); i++) {
								files.add(new JDFile(list.get(i)));
							}
							notifyDataSetChanged();
							onLoaded(true);
						}
					}
				});
			}

			@Override
			public void onError(int errorCode, String errorInfo) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (id == request) {
							onLoaded(false);
						}
					}
				});
			}
		});
	}

	abstract void onLoaded(boolean success);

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

	/**
	 * Returns null for a position outside the list, where getItem would throw.
	 */
	public JDFile getFile(int position) {
		return position >= 0 && position < files.size() ? files.get(position) : null;
	}

	public ArrayList<JDFile> getFiles() {
		return files;
	}

	/** A list row or grid cell for the file at position; the check box shows in select mode. */
	View bindView(int position, View view, ViewGroup parent, boolean selecting, boolean checked) {
		JDFile file = files.get(position);
		// A GridView parent gets the grid layout and icon mode 1; any other parent gets list rows
		// and mode 0.
		boolean grid = parent instanceof GridView;
		if (view == null) {
			view = LayoutInflater.from(parent.getContext()).inflate(grid ? R.layout.item_cloud_grid
					: R.layout.item_cloud_file, parent, false);
		}
		iconLoader.displayIcon((ImageView) view.findViewById(R.id.cloud_item_icon), file, grid ? 1 : 0);
		// Folders show only their creation time; files show size, two spaces, then creation time.
		bindRow(view, file, file.isDir() ? file.getCreateTime() : file.getFileSize() + "  " + file.getCreateTime(), selecting, checked);
		return view;
	}

	/** Fills a row's name, info (list rows only) and check box. */
	public static void bindRow(View view, JDFile file, String info, boolean selecting, boolean checked) {
		((TextView) view.findViewById(R.id.cloud_item_name)).setText(file.getFileName());
		TextView text = (TextView) view.findViewById(R.id.cloud_item_info);
		if (text != null) {
			text.setText(info);
		}
		CheckBox box = (CheckBox) view.findViewById(R.id.cloud_item_check);
		// Visibility and check state are set every time, since a recycled view may keep an earlier
		// row's state.
		box.setVisibility(selecting ? View.VISIBLE : View.GONE);
		box.setChecked(checked);
	}
}
