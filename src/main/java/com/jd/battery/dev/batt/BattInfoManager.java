/*
 * Keeps one shared battery reading and passes it to registered listeners, polling the device
 * through BattHandler message 1 every five seconds. Polling starts on login or when the first
 * listener registers, and stops when the last listener is removed. Results arrive in InfoCallback,
 * and listeners are notified on the handler's thread through posted runnables. Any device state
 * other than LOGINED drops the reading and tells listeners it is now null.
 */
package com.jd.battery.dev.batt;

import android.os.Handler;

import com.jd.battery.dev.DevCallback;
import com.jd.battery.dev.DevState;
import com.jd.battery.dev.DeviceManager;
import com.jd.battery.dev.StateListener;

import java.util.ArrayList;
import java.util.List;

public final class BattInfoManager implements StateListener {

	private static BattInfoManager instance = new BattInfoManager();
	List<BattInfoListener> listeners = new ArrayList<BattInfoListener>();
    
	Handler handler;
	JDBattInfo battInfo;
	DevCallback infoCallback;
	
	private BattInfoManager() {
		infoCallback = new InfoCallback(this);
		handler = new BattHandler(this);
		DeviceManager.getInstance().addListener(this);
	}
	
	public static BattInfoManager getInstance() {
		return instance;
	}
	
	@Override
	public void onStateChanged(DevState devState) {
		// Logging in requests a reading at once, even if no listener is registered yet.
		if (devState == DevState.LOGINED) {
			scheduleRefresh(true);
		} else {
			this.battInfo = null;
			this.handler.post(new InfoNotifier(this));
		}
	}
	
	/**
	 * Message 1 is the tick that BattHandler turns into a battery request. False delays it by 5000
	 * ms, which sets the polling period.
	 */
	public void scheduleRefresh(boolean immediate) {
		if (immediate) {
			handler.sendEmptyMessage(1);
		} else {
			handler.sendEmptyMessageDelayed(1, 5000L);
		}
	}
	
	public void addListener(BattInfoListener listener) {
		if (listener!= null && !listeners.contains(listener)) {
			// Only the first listener starts polling; later listeners join the cycle already
			// running.
			if (listeners.isEmpty()) {
				//开启定时器
				scheduleRefresh(true);
			}
			listeners.add(listener);
			// The new listener gets the current reading at once, which is null before the first
			// result arrives.
			listener.onInfoChanged(battInfo);
		}
	}
	
	public void removeListener(BattInfoListener listener) {
		if (listener != null && listeners.contains(listener)) {
			listeners.remove(listener);
		}
		// Checked even when nothing was removed, so an empty list always cancels any pending tick.
		if (listeners.isEmpty()) {
			//停止定时器
			handler.removeMessages(1);
		}
	}
}
