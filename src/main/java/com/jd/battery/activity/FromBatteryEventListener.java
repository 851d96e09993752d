/*
 * Receives file action events for FromBatteryActivity and posts each to the UI thread. A cancel
 * runs HideLoadingRunnable, and a deletion runs FileActionRunnable with the deleted file.
 */
package com.jd.battery.activity;

import com.jd.battery.file.FileActionListener;
import com.jd.battery.file.JFile;

final class FromBatteryEventListener implements FileActionListener {

	final FromBatteryActivity activity;

	FromBatteryEventListener(final FromBatteryActivity act) {
		activity = act;
	}

	@Override
	public void onCancel() {
		activity.runOnUiThread(new HideLoadingRunnable(this));
	}

	@Override
	public void onDeleted(final JFile file) {
		activity.runOnUiThread(new FileActionRunnable(this, file));
	}

}
