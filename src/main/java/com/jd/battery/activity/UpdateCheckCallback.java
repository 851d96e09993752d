/*
 * Reads the update part info returned by an update check and asks HomeActivity to show its forced
 * upgrade dialog when the path is set; fail, progress and exception reports are ignored.
 */
package com.jd.battery.activity;

import com.jd.battery.dev.DevCallback;
import com.wd.jnibean.receivestruct.receivesystemstruct.UpdatePartinfo;

final class UpdateCheckCallback implements DevCallback {

	final HomeActivity activity;

	UpdateCheckCallback(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFail(int reasonCode) {

	}

	@Override
	public final void onProgress(int progress, int max) {

	}

	@Override
	public final void onException(Exception exception) {

	}

	@Override
	public final void onSuccess(Object result) {
		if (result != null) {
			UpdatePartinfo updateInfo = (UpdatePartinfo) result;
			if (updateInfo != null) {
				String url = updateInfo.mPath;
				// An empty path, or one equal to the fixed string 20101601, shows no dialog.
				if (!url.isEmpty() && url.compareTo("20101601") != 0) {
					activity.showForcedUpgradeDialog();
				}
			}
		}
	}
}
