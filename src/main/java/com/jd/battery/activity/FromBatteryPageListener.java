/*
 * Keeps the activity's tab in step with the pager by calling selectTab with each newly selected
 * page index. The scroll state and offset callbacks are left empty.
 */
package com.jd.battery.activity;

import android.support.v4.view.ViewPager;

final class FromBatteryPageListener implements ViewPager.OnPageChangeListener {

	final FromBatteryActivity activity;

	FromBatteryPageListener(final FromBatteryActivity act) {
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
		activity.selectTab(position);
	}

}
