/*
 * Supplies the pager's fragments, fetching each from the activity by position: files at 0, album
 * at 1, video at 2 and list at 3.
 */
package com.jd.battery.activity;

import android.support.v4.app.Fragment;

import com.jd.battery.file.BaseFileSetFragment;

final class FromBatteryPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

	final FromBatteryActivity activity;

	FromBatteryPagerAdapter(final FromBatteryActivity act, final android.support.v4.app.FragmentManager fm) {
		super(fm);
		activity = act;
	}

	@Override
	public Fragment getItem(final int position) {
		BaseFileSetFragment fragment = null;
		switch (position) {
		case 0:
			fragment = activity.getFileFragment();
			break;
		case 1:
			fragment = activity.getAlbumFragment();
			break;
		case 2:
			fragment = activity.getVideoFragment();
			break;
		case 3:
			fragment = activity.getListFragment();
			break;
		// Any position outside 0 to 3 falls back to the file fragment, the same as position 0.
		default:
			fragment = activity.getFileFragment();
			break;
		}

		return fragment;
	}

	/**
	 * Fixed at 4, matching cases 0–3 in getItem.
	 */
	@Override
	public int getCount() {
		return 4;
	}

}
