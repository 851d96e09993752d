package com.jd.battery.adapters;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jd.battery.R;
import com.jd.battery.domain.UploadItem;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of UploadItems: date headers (no path) and picture thumbnails with a check overlay when
 * selected.
 */
public class PictureAdapter extends BaseAdapter {

	private final Context context;
	private List<UploadItem> items = new ArrayList<UploadItem>();

	public PictureAdapter(Context context, Handler handler) {
		this.context = context;
	}

	public void setItems(List<UploadItem> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	/** The number of pictures, headers not counted. */
	public int getPictureCount() {
		int count = 0;
		for (UploadItem item : items) {
			if (!TextUtils.isEmpty(item.getPath())) {
				count++;
			}
		}
		return count;
	}

	/** Frees the thumbnails held in memory. */
	public void release() {
		ImageLoader.getInstance().clearMemoryCache();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.upload_picture_item, parent, false);
		}
		UploadItem item = items.get(position);
		boolean header = TextUtils.isEmpty(item.getPath());
		TextView label = (TextView) convertView.findViewById(R.id.upload_date_label);
		label.setVisibility(header ? View.VISIBLE : View.GONE);
		label.setText(item.getLabel());
		ImageView photo = (ImageView) convertView.findViewById(R.id.photo_img);
		ImageLoader.getInstance().cancelDisplayTask(photo);
		photo.setImageDrawable(null);
		if (!header) {
			ImageLoader.getInstance().displayImage("file://" + item.getPath(), photo);
		}
		convertView.findViewById(R.id.checkbox_selected).setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
		return convertView;
	}
}
