/*
 * Builds one view per gallery photo. A bitmap still held in the soft cache is shown at once;
 * otherwise a placeholder is shown and the file is queued on the activity for decoding. Making the
 * adapter registers it as the gallery's selection listener and starts a new loading thread.
 */
package com.jd.battery.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;

import com.jd.battery.R;
import com.jd.battery.domain.JDFile;
import com.jd.battery.view.MyImageView;

import java.lang.ref.SoftReference;
import java.util.ArrayList;

/**
 * The photos of DisplayPhotoActivity's gallery, one MyImageView each. A photo not decoded yet is
 * queued for the loading thread (started here); the photo on screen becomes currentFile.
 */
final class PhotoGalleryAdapter extends BaseAdapter implements AdapterView.OnItemSelectedListener {

	private final Context context;
	private final DisplayPhotoActivity activity;
	private final ArrayList<JDFile> photos;

	PhotoGalleryAdapter(Context context, DisplayPhotoActivity activity, ArrayList<JDFile> photos) {
		this.context = context;
		this.activity = activity;
		this.photos = photos;
		activity.gallery.setOnItemSelectedListener(this);
		ImageLoadTask.startLoading(activity);
	}

	@Override
	public int getCount() {
		return photos.size();
	}

	@Override
	public Object getItem(int position) {
		return photos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		MyImageView imageView = new MyImageView(context);
		imageView.setLayoutParams(new Gallery.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		JDFile file = photos.get(position);
		// Cache keys are file ids, the same keys ImageLoadTask stores under.
		SoftReference<Bitmap> cached = activity.bitmapCache.get(file.getFileId());
		// A soft reference may have been cleared under memory pressure; get() then returns null
		// and the photo is queued again.
		if (cached != null && cached.get() != null) {
			imageView.setImageBitmap(cached.get());
		} else {
			imageView.setImageResource(R.drawable.icon_photo);
			activity.queueImageLoad(file, imageView);
		}
		return imageView;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// Selection keeps the activity's position, currentFile and title in step with the photo on
		// screen.
		activity.position = position;
		activity.currentFile = photos.get(position);
		activity.fileNameView.setText(activity.currentFile.getFileName());
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
