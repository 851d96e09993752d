/*
 * Tracks the image shown in the viewer pager: when a page is selected,
 * ImageViewActivity.currentFile becomes that page's file and the title shows its name, while
 * scroll callbacks are ignored.
 */
package com.jd.battery.activity;

import android.support.v4.view.ViewPager;

import com.jd.battery.file.JFile;

final class ImagePageChangeListener implements ViewPager.OnPageChangeListener {

	final ImageViewActivity activity;

	ImagePageChangeListener(ImageViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPageScrollStateChanged(int state) {
	}

	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public final void onPageSelected(int position) {
		// currentFile is static, so it is shared by every ImageViewActivity instance.
		ImageViewActivity.currentFile = (JFile) activity.adapter.getItem(position);
		activity.titleView.setTitleString(ImageViewActivity.currentFile.getName());
	}
}
