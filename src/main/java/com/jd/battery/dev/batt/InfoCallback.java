/*
 * Receives the device's battery reading, stores it on the manager, passes its charge details to
 * ChargeCapacityTracker, and posts a listener notification to the manager's handler. Progress,
 * failure and exception reports are ignored, so listeners keep the previous reading until a
 * success arrives.
 */
package com.jd.battery.dev.batt;

import com.jd.battery.dev.ChargeCapacityTracker;
import com.jd.battery.dev.DevCallback;

final class InfoCallback implements DevCallback {

	final BattInfoManager manager;
	
	InfoCallback(BattInfoManager manager) {
		super();
		this.manager = manager;
	}

	@Override
	public void onSuccess(Object result) {
		// A null result is stored as well, so listeners are then told there is no reading.
		manager.battInfo = (JDBattInfo) result;
		if (manager.battInfo != null) {
			ChargeCapacityTracker.getInstance().onChargeInfo(manager.battInfo.getChargeInfo());
		}
		manager.handler.post(new PostInfoNotifier(this));
	}

	@Override
	public void onProgress(int percent, int count) {
	}

	@Override
	public void onFail(int code) {
	}

	@Override
	public void onException(Exception e) {
	}

}
