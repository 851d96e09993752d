/*
 * Handler that drops every message and posted runnable once JDApplication reports it is exiting.
 */
package com.jd.battery;

import android.os.Handler;
import android.os.Message;

import com.jd.battery.log.LogFlags;

final class FinishAwareHandler extends Handler {

	@Override
	public final void dispatchMessage(Message msg) {
		LogFlags.logDebug();

		if (!JDApplication.getInstance().isExiting()) {
			super.dispatchMessage(msg);
		}
	}
}
