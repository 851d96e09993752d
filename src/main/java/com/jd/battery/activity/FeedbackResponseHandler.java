package com.jd.battery.activity;

import com.jd.battery.JDBaseActivity;
import com.jd.battery.R;
import com.jd.battery.http.JsonCallback;
import com.jd.battery.json.DataMap;

/**
 * Reply to FeedbackActivity's post: the loading dialog closes; sent → thanks and the form closes, failed → the form
 * stays for another try.
 */
final class FeedbackResponseHandler implements JsonCallback, Runnable {
	final FeedbackActivity activity;
	private boolean sent;

	FeedbackResponseHandler(FeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(DataMap result) {
		sent = true;
		JDBaseActivity.postRunnable(this);
	}

	@Override
	public void onError(int errorCode, String errorInfo) {
		JDBaseActivity.postRunnable(this);
	}

	@Override
	public void run() {
		JDBaseActivity.dismissProgressDialog();
		activity.showMessage(activity.getString(sent ? R.string.feedback_sent : R.string.feedback_send_failed));
		if (sent) {
			activity.finish();
		}
	}
}
