package com.jd.battery.dev.batt;

import android.os.Handler;
import android.os.Message;

import com.jd.battery.JDApplication;
import com.jd.battery.dev.DevManager;

final class BattHandler extends Handler {

	final BattInfoManager manager;
	
	BattHandler(BattInfoManager manager) {
		super();
		this.manager = manager;
	}
	
	@Override
	public void dispatchMessage(Message msg) {
		super.dispatchMessage(msg);
		// A tick first clears any queued ticks so only one stays pending, then asks for the battery
		// readings and schedules the next tick in 5 seconds.
		switch (msg.what) {
		case 1:
			removeMessages(1);
			DevManager.getInstance().getBatteryInfo(JDApplication.getInstance(), manager.infoCallback);
			manager.scheduleRefresh(false);
			break;
		}
	}
}
