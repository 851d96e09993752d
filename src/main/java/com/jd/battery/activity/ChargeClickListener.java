/*
 * Click handler that asks the activity to switch the USB state to the opposite of the charge
 * switch's current checked value.
 */
package com.jd.battery.activity;

import android.view.View;

final class ChargeClickListener implements View.OnClickListener {

	final ChargeManageActivity activity;

	ChargeClickListener(final ChargeManageActivity act) {
		activity = act;
	}

	@Override
	public void onClick(final View view) {
		final boolean isChecked = activity.chargeSwitch.isChecked();
		ChargeManageActivity.switchUsbState(activity, !isChecked);
	}

}
