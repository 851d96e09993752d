/*
 * Posted when a charge mode change fails. It sets the switch to the inverse of the callback's
 * connected flag, hides the loading view, and shows the reset_timeout toast with the mode name.
 */
package com.jd.battery.activity;

import com.jd.battery.R;
import com.jd.battery.utils.ToastUtils;

final class ChargeSuccessRunnable implements Runnable {

	final ChargeModeCallback parent;

	ChargeSuccessRunnable(final ChargeModeCallback p) {
		parent = p;
	}

	@Override
	public void run() {
		parent.activity.chargeSwitch.setChecked(!parent.connected);
		parent.activity.loadingView.switchToContent();
		final String modeName = parent.activity.usbStateName(parent.state.ordinal());
		ToastUtils.show2(String.format(parent.activity.getString(R.string.reset_timeout), modeName));
	}
}
