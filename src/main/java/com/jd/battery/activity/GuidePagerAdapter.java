/*
 * Pages through StartHelpActivity's prebuilt page views, adding a view to the container when its
 * page is shown and removing it when the page is dropped.
 */
package com.jd.battery.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shows StartHelpActivity.pageViews, one view a page.
 */
final class GuidePagerAdapter extends PagerAdapter {
	final StartHelpActivity activity;

	GuidePagerAdapter(StartHelpActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.pageViews.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = activity.pageViews.get(position);
		container.addView(view);
		// The view itself is the page key, so isViewFromObject can compare by identity.
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The view is only detached; pageViews keeps it for a later instantiateItem.
		container.removeView((View) object);
	}
}
