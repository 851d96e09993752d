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
	}

	@Override
	public final void onResult(String tag, JSONObject response) {
		super.onResult(tag, response);
		activity.runOnUiThread(new FeedBackSuccessRunnable(this));
	}

	@Override
	public final void onError() {
		super.onError();
		// After a failure, a toast tells of it, and submit is enabled and the form shown again.
		activity.runOnUiThread(new ShowToastRunnable(this));
		activity.submitButton.setEnabled(true);
		activity.loadingView.switchToContent();
	}
}
