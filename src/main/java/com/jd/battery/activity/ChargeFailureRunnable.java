/*
 * Runs on the UI thread when a charge mode change throws. It sets the switch to the inverse of the
 * callback's connected flag, hides the loading view, and shows a failure toast naming the mode.
 */
package com.jd.battery.activity;

import com.jd.battery.R;
import com.jd.battery.utils.ToastUtils;

final class ChargeFailureRunnable implements Runnable {

	final ChargeModeCallback parent;

	ChargeFailureRunnable(final ChargeModeCallback p) {
		parent = p;
	}

	@Override
	public void run() {
		parent.activity.chargeSwitch.setChecked(!parent.connected);
		parent.activity.loadingView.switchToContent();
		final String modeName = parent.activity.usbStateName(parent.state.ordinal());
		ToastUtils.show2(String.format(parent.activity.getString(R.string.charge_mode_change_failed), modeName));
	}
}
