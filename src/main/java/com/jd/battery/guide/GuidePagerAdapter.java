/*
 * Pages GuideActivity's fragments array: getItem returns the stored instance for a position, and
 * getCount is the array length, four.
 */
package com.jd.battery.guide;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

final class GuidePagerAdapter extends FragmentPagerAdapter {
	final GuideActivity activity;

	GuidePagerAdapter(GuideActivity paramGuideActivity, FragmentManager paramFragmentManager) {
		super(paramFragmentManager);
		this.activity = paramGuideActivity;
	}

	@Override
	public final Fragment getItem(int paramInt) {
		// No fragment is built here; the same array entries are handed back.
		return this.activity.fragments[paramInt];
	}

	@Override
	public final int getCount() {
		return this.activity.fragments.length;
	}
}
