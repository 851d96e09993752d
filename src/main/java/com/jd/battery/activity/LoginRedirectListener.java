package com.jd.battery.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

/**
 * OK on a prompt (not signed in, transfer setting) opens the screen of its intent.
 */
final class LoginRedirectListener implements DialogInterface.OnClickListener {

	private final Activity activity;
	private final Intent intent;

	LoginRedirectListener(Activity activity, Intent intent) {
		this.activity = activity;
		this.intent = intent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.startActivity(intent);
	}
}
