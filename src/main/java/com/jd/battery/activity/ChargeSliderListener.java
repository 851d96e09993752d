/*
 * Reacts to the charge slider. Moving it rescales the chart's x axis between the slow and quick
 * charging durations and swaps the button icon at the halfway mark. onSwitched clears the label
 * selection and the button icon.
 */
package com.jd.battery.activity;

import android.graphics.drawable.Drawable;

import com.jd.battery.R;
import com.jd.battery.view.SwitchListener;

final class ChargeSliderListener implements SwitchListener {

	final ChargeManageActivity activity;

	ChargeSliderListener(final ChargeManageActivity act) {
		activity = act;
	}

	@Override
	public void onSwitched() {
		activity.subtitleText.setSelected(false);
		activity.titleText.setSelected(false);
		activity.chargeSwitch.setBtnDrawable(null);
	}

	@Override
	public void onSwitchedTo(final int progress) {
		final float quickRatio = (float) activity.totalDurationMs / (activity.totalDurationMs + activity.quickDurationMs);
		final float slowRatio = (float) activity.totalDurationMs / (activity.totalDurationMs + activity.slowDurationMs);
		// Progress 100 gives slowRatio and progress 0 gives quickRatio. For example, with total
		// 60, quick 30 and slow 90, quick is 0.667 and slow is 0.4, so progress 50 gives 0.533.
		final float ratio = (quickRatio - slowRatio) * ((100 - progress) / 100.0F) + slowRatio;
		activity.chartView.setxRatio(ratio);

		Drawable d = null;
		if (progress > 50) {
			d = activity.getResources().getDrawable(R.drawable.counter_set_on);
		} else {
			d = activity.getResources().getDrawable(R.drawable.counter_set_off);
		}
		if (d != activity.chargeSwitch.getBtnDrawable()) {
			activity.chargeSwitch.setBtnDrawable(d);
		}
	}
}
