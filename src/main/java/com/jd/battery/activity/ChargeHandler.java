/*
 * Handles message 1, the timeout that ChargeModeCallback schedules after a successful mode
 * request. It shows a reset_timeout toast naming the pending USB state, clears that state and
 * hides the loading view.
 */
package com.jd.battery.activity;

import android.os.Handler;
import android.os.Message;

import com.jd.battery.R;
import com.jd.battery.utils.ToastUtils;

final class ChargeHandler extends Handler {

	final ChargeManageActivity activity;

	ChargeHandler(final ChargeManageActivity act) {
		activity = act;
	}

	@Override
	public void handleMessage(final Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1:
			// Removes any other queued message 1, so only this timeout is handled.
			activity.handler.removeMessages(1);
			final String modeName = activity.usbStateName(activity.pendingUsbState.ordinal());
			ToastUtils.show2(String.format(activity. getString(R.string.reset_timeout), modeName));
			activity.pendingUsbState = null;
			activity.loadingView.switchToContent();
			break;
		default:
			break;
		}
	}

}
