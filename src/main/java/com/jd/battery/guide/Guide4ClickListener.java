package com.jd.battery.guide;

import android.content.Intent;
import android.view.View;

import com.jd.battery.activity.HomeActivity;

/**
 * Moves from the last guide page to HomeActivity.
 */
final class Guide4ClickListener implements View.OnClickListener {
	final Guide4Fragment fragment;
	Guide4ClickListener(Guide4Fragment paramGuide4Fragment) {
		fragment = paramGuide4Fragment;
	}

	@Override
	public final void onClick(View paramView) {
		// The same getActivity() result serves as the Intent context and is then finished.
		Intent localIntent = new Intent(this.fragment.getActivity(), HomeActivity.class);
		this.fragment.startActivity(localIntent);
		this.fragment.getActivity().finish();
	}
}
