/*
 * Every cell uses one layout. A header shows only its label, and a picture cell shows its
 * thumbnail, loaded from the local file by Universal Image Loader, plus a check overlay when
 * selected. setItems replaces the list and redraws.
 */
package com.jd.battery.adapters;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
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
public class PictureAdapter extends RowListAdapter<UploadItem> {

	public PictureAdapter(Context context, Handler handler) {
		super(context, R.layout.upload_picture_item, new ArrayList<UploadItem>());
	}

	public void setItems(List<UploadItem> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	/** The number of pictures, headers not counted. */
	public int getPictureCount() {
		// A null or empty path marks a header. For [header, pic, pic, header, pic] the count is 3.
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
		// The image loader's whole memory cache is cleared, not only the thumbnails of this grid.
		ImageLoader.getInstance().clearMemoryCache();
	}

	@Override
	protected CharSequence label(UploadItem item) {
		return item.getLabel();
	}

	@Override
	protected void bind(View view, UploadItem item) {
		boolean header = TextUtils.isEmpty(item.getPath());
		TextView label = (TextView) view.findViewById(R.id.upload_date_label);
		label.setVisibility(header ? View.VISIBLE : View.GONE);
		label.setText(label(item));
		ImageView photo = (ImageView) view.findViewById(R.id.photo_img);
		// A recycled cell may still have a load running for its previous picture. Cancelling that
		// load and clearing the drawable keeps the old picture out of this cell.
		ImageLoader.getInstance().cancelDisplayTask(photo);
		photo.setImageDrawable(null);
		if (!header) {
			ImageLoader.getInstance().displayImage("file://" + item.getPath(), photo);
		}
		view.findViewById(R.id.checkbox_selected).setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
	}
}
