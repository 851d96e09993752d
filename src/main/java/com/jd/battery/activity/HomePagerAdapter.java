/*
 * Pager adapter with a single page: getCount returns 1 and every position maps to the activity's
 * mobileBatteryFragment, which FragmentPagerAdapter then caches.
 */
package com.jd.battery.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

final class HomePagerAdapter extends FragmentPagerAdapter {

	final HomeActivity activity;

	HomePagerAdapter(HomeActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public final Fragment getItem(int position) {
		return activity.mobileBatteryFragment;
	}

	@Override
	public final int getCount() {
		return 1;
	}
}
