package com.jd.battery.activity;

import com.jd.battery.R;
import com.jd.battery.adapters.OnLoadListener;
import com.jd.battery.utils.ToastUtils;

/**
 * The album listing of StartPhotoActivity arrived; a failure is told to the user.
 */
final class PhotoLoadListener implements OnLoadListener {

	private final StartPhotoActivity activity;

	PhotoLoadListener(StartPhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadFinished(boolean success) {
		if (!success) {
			ToastUtils.show2(activity.getString(R.string.cloud_load_failed));
		}
	}
}
