package com.jd.battery.activity;

import android.app.Activity;
import android.content.Intent;

/**
 * The same sign-in redirect, asked before opening a file.
 */
final class LoginRedirectOkListener extends LoginRedirectListener {

	LoginRedirectOkListener(Activity activity, Intent intent) {
		super(activity, intent);
	}
}
