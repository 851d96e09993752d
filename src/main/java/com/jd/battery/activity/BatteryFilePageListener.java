/*
 * Forwards page changes from the ViewPager to the activity's static selectTab, so the selected tab
 * follows swipes. The scroll-state and scroll-offset callbacks are left empty.
 */
package com.jd.battery.activity;

import android.support.v4.view.ViewPager;

final class BatteryFilePageListener implements ViewPager.OnPageChangeListener {

	final BatteryFileActivity activity;

	BatteryFilePageListener(final BatteryFileActivity act) {
		activity = act;
	}

	@Override
	public void onPageScrollStateChanged(final int state) {
	}

	@Override
	public void onPageScrolled(final int position,
						final float positionOffset, final int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(final int position) {
		BatteryFileActivity.selectTab(activity, position);
	}

}
