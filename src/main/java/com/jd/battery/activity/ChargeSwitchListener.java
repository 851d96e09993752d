/*
 * Highlights the label that matches the charge switch. Checked selects the subtitle and unselects
 * the title, and unchecked does the reverse, so exactly one of the two is selected.
 */
package com.jd.battery.activity;

import android.widget.CompoundButton;

final class ChargeSwitchListener implements CompoundButton.OnCheckedChangeListener {

	final ChargeManageActivity activity;

	ChargeSwitchListener(final ChargeManageActivity act) {
		activity = act;
	}

	@Override
	public void onCheckedChanged(final CompoundButton buttonView,
							final boolean isChecked) {
		if (isChecked) {
			activity.subtitleText.setSelected(true);
			activity.titleText.setSelected(false);
		} else {
			activity.subtitleText.setSelected(false);
			activity.titleText.setSelected(true);
		}
	}
}
