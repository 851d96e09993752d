/*
 * Finishes the new feedback screen on a title bar button press; the button index is not checked.
 */
package com.jd.battery.activity;

import com.jd.battery.view.TitleClickListener;

final class NewFeedBackBackListener extends TitleClickListener {

	final NewFeedBackActivity activity;

	NewFeedBackBackListener(NewFeedBackActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onButtonClick(int which) {
		activity.finish();
	}
}
