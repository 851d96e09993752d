/*
 * Title bar handler for the help detail screen that finishes it on any button press, ignoring the
 * index.
 */
package com.jd.battery.activity;

import com.jd.battery.view.TitleClickListener;

final class HelpDetailBackListener extends TitleClickListener {

	final HelpDetailActivity activity;

	HelpDetailBackListener(HelpDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onButtonClick(int which) {
		activity.finish();
	}
}
