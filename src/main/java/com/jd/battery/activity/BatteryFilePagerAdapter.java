/*
 * Supplies the three pages of a view pager by asking the owning BatteryFileActivity to build a
 * file, album or list fragment for each position. The adapter keeps no fragments of its own; the
 * pager's FragmentManager holds on to the ones getItem returns.
 */
package com.jd.battery.activity;

import android.support.v4.app.Fragment;

import com.jd.battery.file.BaseFileSetFragment;

final class BatteryFilePagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
    final BatteryFileActivity activity;

    BatteryFilePagerAdapter(BatteryFileActivity activity, android.support.v4.app.FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        BaseFileSetFragment fragment;
        switch (position) {
        case 0:
            fragment = activity.createFileFragment();
            break;
        case 1:
            fragment = activity.createAlbumFragment();
            break;
        case 2:
            fragment = activity.createListFragment();
            break;
        // Any position past 2 falls back to the file fragment, so getCount and this switch must
        // change together.
        default:
            fragment = activity.createFileFragment();
            break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 3;
    }
}
