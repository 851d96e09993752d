/*
 * Image viewer title bar handler: only the button finishes the activity, and title and side button
 * clicks are overridden to do nothing.
 */
package com.jd.battery.activity;

import com.jd.battery.view.TitleClickListener;

final class ImageViewBackListener extends TitleClickListener {

	final ImageViewActivity activity;

	ImageViewBackListener(ImageViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onTitleClick() {

	}

	@Override
	public final void onButtonClick(int which) {
		activity.finish();
	}

	@Override
	public final void onSideButtonClick(int sideIndex) {

	}
}
