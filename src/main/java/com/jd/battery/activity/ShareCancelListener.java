/*
 * Click listener that finishes ShareDialogActivity, so the dialog closes and no app gets the
 * share.
 */
package com.jd.battery.activity;

import android.view.View;

/**
 * Closes ShareDialogActivity without sharing.
 */
final class ShareCancelListener implements View.OnClickListener {

	private final ShareDialogActivity activity;

	ShareCancelListener(ShareDialogActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
