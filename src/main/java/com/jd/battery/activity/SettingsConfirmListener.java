package com.jd.battery.activity;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * OK in the transfer-setting question opens the settings.
 */
final class SettingsConfirmListener implements DialogInterface.OnClickListener {

	private final UploadManagerActivity activity;
	private final Intent intent;

	SettingsConfirmListener(UploadManagerActivity activity, Intent intent) {
		this.activity = activity;
		this.intent = intent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.startActivity(intent);
	}
}
