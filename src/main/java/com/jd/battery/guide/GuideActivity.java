/*
 * Hosts the four guide fragments in a ViewPager with a dot indicator bound to it, and reports each
 * pause and resume to the analytics agent.
 */
package com.jd.battery.guide;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.analytics.agent.AnalyticsAgent;
import com.jd.battery.R;
import com.viewpagerindicator.CirclePageIndicator;

public class GuideActivity extends FragmentActivity {
	private ViewPager viewPager;
	private CirclePageIndicator pageIndicator;
	/**
	 * Created with each activity instance; GuidePagerAdapter reads this array directly, so indexes
	 * 0 to 3 set the page order and its length sets the page count.
	 */
	Fragment[] fragments = {
			new Guide1Fragment(),
			new Guide2Fragment(),
			new Guide3Fragment(),
			new Guide4Fragment()
	};

	@Override
	protected void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		setContentView(R.layout.activity_guide);
		pageIndicator = ((CirclePageIndicator)findViewById(R.id.guide_page_indicator));
		viewPager = ((ViewPager)findViewById(R.id.guide_view_pager));
		GuidePagerAdapter pagerAdapter = new GuidePagerAdapter(this, getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		pageIndicator.setViewPager(viewPager);
	}

	@Override
	protected void onPause() {
		super.onPause();
		AnalyticsAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		AnalyticsAgent.onResume(this);
	}
}
