package com.jd.battery.activity;

import com.jd.battery.api.ApiCallback;

import org.json.JSONObject;

/**
 * Reports the outcome of a feedback submission.
 */
final class FeedBackCallback extends ApiCallback {

	final NewFeedBackActivity activity;

	FeedBackCallback(NewFeedBackActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onComplete() {
		super.onComplete();
		// Both this toast and the success handling are posted to the UI thread.
		activity.runOnUiThread(new ShowToastRunnable(this));
	}

	@Override
	public final void onResult(String tag, JSONObject response) {
		super.onResult(tag, response);
		activity.runOnUiThread(new FeedBackSuccessRunnable(this));
	}

	@Override
	public final void onError() {
		super.onError();
		// After a failure, submit is enabled again and the form is shown again.
		activity.submitButton.setEnabled(true);
		activity.loadingView.switchToContent();
	}
}
