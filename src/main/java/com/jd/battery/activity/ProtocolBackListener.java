package com.jd.battery.activity;

import android.app.Activity;
import android.view.View;

/**
 * Back area of the legal text pages: closes the page.
 */
final class ProtocolBackListener implements View.OnClickListener {
	final Activity activity;

	ProtocolBackListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
