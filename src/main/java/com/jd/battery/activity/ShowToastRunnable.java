/*
 * Posted through runOnUiThread by FeedBackCallback.onError, because toasts must be made on the UI
 * thread; it reaches the activity Context through the callback.
 */
package com.jd.battery.activity;

import android.widget.Toast;

import com.jd.battery.R;

/**
 * Shows the toast that the submission failed.
 */
final class ShowToastRunnable implements Runnable {

	final FeedBackCallback feedBackActivity;

	ShowToastRunnable(FeedBackCallback activity) {
		feedBackActivity = activity;
	}

	@Override
	public final void run() {
		Toast.makeText(feedBackActivity.activity, R.string.toast_feedback_submit, Toast.LENGTH_SHORT).show();
	}
}
