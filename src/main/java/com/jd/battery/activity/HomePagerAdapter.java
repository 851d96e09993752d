package com.jd.battery.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.p;
import android.support.v4.app.w;

/**
 * Pager adapter backed by a single fragment.
 */
final class HomePagerAdapter extends w {

	final HomeActivity activity;

	HomePagerAdapter(HomeActivity activity, p fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public final Fragment a(int position) {
		// Every position maps to mobileBatteryFragment.
		return activity.mobileBatteryFragment;
	}

	@Override
	public final int b() {
		return 1;
	}
}
