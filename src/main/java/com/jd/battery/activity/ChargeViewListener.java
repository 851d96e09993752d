/*
 * Tracker holding the charge activity; it declares no methods of its own.
 */
package com.jd.battery.activity;

import com.jd.battery.view.Tracker;

final class ChargeViewListener implements Tracker {

	final ChargeManageActivity activity;

	ChargeViewListener(final ChargeManageActivity act) {
		activity = act;
	}
}
