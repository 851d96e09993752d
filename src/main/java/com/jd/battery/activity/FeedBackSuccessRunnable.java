/*
 * Run on the UI thread by FeedBackCallback.onResult: shows the feedback success toast, then closes
 * the feedback activity, and the queued toast still appears after finish.
 */
package com.jd.battery.activity;

import android.widget.Toast;

import com.jd.battery.R;

final class FeedBackSuccessRunnable implements Runnable {

	final FeedBackCallback callback;

	FeedBackSuccessRunnable(FeedBackCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void run() {
		Toast.makeText(callback.activity, R.string.toast_feedback_success, Toast.LENGTH_SHORT).show();
		callback.activity.finish();
	}
}
