/*
 * Title bar listener for the charge screen; any main button click finishes the activity, whatever
 * number is passed.
 */
package com.jd.battery.activity;

import com.jd.battery.view.TitleClickListener;

final class ChargeBackListener extends TitleClickListener {

	final ChargeManageActivity activity;

	ChargeBackListener(final ChargeManageActivity act) {
		activity = act;
	}

	@Override
	public void onButtonClick(final int num) {
		activity.finish();
	}

}
