/*
 * Receives the device info requested for the About screen and writes its version into the
 * activity's info view; fail, progress and exception reports are dropped, so the view keeps its
 * earlier text.
 */
package com.jd.battery.activity;

import com.jd.battery.R;
import com.jd.battery.dev.DevCallback;
import com.wd.jnibean.receivestruct.receivesystemstruct.DevInfo;

final class AboutDevInfoCallback implements DevCallback {

	final AboutActivity activity;

	AboutDevInfoCallback(AboutActivity activity) {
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
			DevInfo versionInfo = (DevInfo) result;
			if (versionInfo != null) {
				// The about_version resource is a format pattern whose placeholder receives the
				// device version string.
				String original = activity.getString(R.string.about_version);
				String versionString = String.format(original, versionInfo.getVersion());
				activity.infoView.setText(versionString);
			}
		}
	}
}
