/*
 * Title bar handler for the home screen: any side button click runs the base handling first, then
 * opens SettingActivity.
 */
package com.jd.battery.activity;

import android.content.Intent;

import com.jd.battery.view.TitleClickListener;

final class HomeSettingsListener extends TitleClickListener {

	final HomeActivity activity;

	HomeSettingsListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSideButtonClick(int index) {
		super.onSideButtonClick(index);
		Intent intent = new Intent(activity, SettingActivity.class);
		activity.startActivity(intent);
	}
}
