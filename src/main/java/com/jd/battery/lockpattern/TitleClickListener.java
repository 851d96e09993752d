package com.jd.battery.lockpattern;

import android.app.Activity;

/**
 * Title bar of the unlock screen: back closes it.
 */
final class TitleClickListener extends com.jd.battery.view.TitleClickListener {
	final Activity activity;

	TitleClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onButtonClick(int position) {
		activity.finish();
	}
}
