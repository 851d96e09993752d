/*
 * Receives file action events and posts each one to the activity's UI thread. A cancel ends
 * selection mode, and a deletion removes the file from the current loader.
 */
package com.jd.battery.activity;

import com.jd.battery.file.FileActionListener;
import com.jd.battery.file.JFile;

final class BatteryFileEventListener implements FileActionListener {

	final BatteryFileActivity activity;

	BatteryFileEventListener(final BatteryFileActivity act) {
		activity = act;
	}

	@Override
	public void onCancel() {
		activity.runOnUiThread(new BatteryFileRefreshRunnable(this));
	}

	@Override
	public void onDeleted(final JFile file) {
		activity.runOnUiThread(new BatteryFileAddRunnable(this, file));

	}

}
