package com.jd.battery.activity;

import android.view.View;

/**
 * Title bar back area of WebActivity: closes the page.
 */
final class WebBackListener implements View.OnClickListener {
	final WebActivity activity;

	WebBackListener(WebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
