/*
 * Called when ChooseUploadPathActivity's folder listing finishes: the loading panel is hidden on
 * success and failure alike, and only a failure also shows a toast.
 */
package com.jd.battery.activity;

import android.view.View;

import com.jd.battery.R;
import com.jd.battery.adapters.OnLoadListener;
import com.jd.battery.utils.ToastUtils;

/**
 * The folder listing of ChooseUploadPathActivity arrived: the loading panel goes.
 */
final class UploadPathLoadListener implements OnLoadListener {

	private final ChooseUploadPathActivity activity;

	UploadPathLoadListener(ChooseUploadPathActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadFinished(boolean success) {
		activity.progressLayout.setVisibility(View.GONE);
		if (!success) {
			ToastUtils.show2(activity.getString(R.string.cloud_load_failed));
		}
	}
}
