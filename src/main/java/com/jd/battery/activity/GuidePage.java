package com.jd.battery.activity;

import android.content.Context;

import com.jd.battery.R;

/**
 * One page of StartHelpActivity's guide: its background image.
 */
final class GuidePage {
	GuidePage(Context context) {
	}

	int getBackgroundRes() {
		return R.drawable.start_guide_page;
	}
}
