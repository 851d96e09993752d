package com.jd.battery.lockpattern;

import android.app.Activity;
import android.view.View;

/**
 * OK on the gesture guide: the guide is read, it closes.
 */
final class GuideButtonClickListener implements View.OnClickListener {
	final Activity activity;

	GuideButtonClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
