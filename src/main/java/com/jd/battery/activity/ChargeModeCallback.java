/*
 * Tracks one USB charge mode change request. On success it records the requested state as pending
 * and schedules handler message 1 to fire after 120000 ms (two minutes) as a timeout. On failure
 * it posts ChargeSuccessRunnable, and on exception ChargeFailureRunnable; both reset the switch
 * and the loading view, and both paths clear the pending state.
 */
package com.jd.battery.activity;

import android.os.Message;

import com.jd.battery.dev.DevCallback;
import com.jd.battery.dev.batt.JDevChargeInfo;

final class ChargeModeCallback implements DevCallback {

	final ChargeManageActivity activity;

	final JDevChargeInfo.UsbState state;

	final boolean connected;

	ChargeModeCallback(final ChargeManageActivity act, final JDevChargeInfo.UsbState st, final boolean ctd) {
		activity = act;
		state = st;
		connected = ctd;
	}

	@Override
	public void onFail(final int errCode) {
		activity.runOnUiThread(new ChargeSuccessRunnable(this));
		activity.pendingUsbState = null;
	}

	@Override
	public void onProgress(final int max, final int pos) {

	}

	@Override
	public void onException(final Exception exception) {
		activity.runOnUiThread(new ChargeFailureRunnable(this));
		activity.pendingUsbState = null;
	}

	@Override
	public void onSuccess(final Object obj) {
		activity.pendingUsbState = state;
		final Message msg = Message.obtain(activity.handler, 1);
		activity.handler.sendMessageDelayed(msg, 120000);
	}
}
