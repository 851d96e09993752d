/*
 * Pager adapter for the image viewer: items and count come from activity.images, createView builds
 * MatrixImageView pages wired to the activity's view pager, and bindView loads each file's
 * thumbnail into its page.
 */
package com.jd.battery.activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.jd.battery.album.MatrixImageView;
import com.jd.battery.file.JFile;
import com.jd.battery.view.ViewCachePagerAdapter;

final class ImagePagerAdapter extends ViewCachePagerAdapter {

	final ImageViewActivity activity;

	ImagePagerAdapter(ImageViewActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public final Object getItem(int position) {
		// Reads the activity's list on every call, so changes to images need notifyDataSetChanged
		// before the pager sees them.
		return activity.images.get(position);
	}

	@Override
	protected final void bindView(Object view, View parent) {
		JFile file = (JFile) view;
		ImageView imageView = (ImageView) parent;
		file.displayThumbnail(imageView);
	}

	@Override
	public final int getCount() {
		return activity.images.size();
	}

	@Override
	protected final View createView() {
		MatrixImageView view = new MatrixImageView(context);
		view.setOnMovingListener(activity.viewPager);
		return view;
	}
}
