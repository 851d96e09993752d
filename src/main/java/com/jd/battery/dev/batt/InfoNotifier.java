/*
 * Runnable posted to the manager's handler that passes the current reading, possibly null, to
 * every registered listener.
 */
package com.jd.battery.dev.batt;

final class InfoNotifier implements Runnable {

	final BattInfoManager manager;
	
	InfoNotifier(BattInfoManager manager) {
		super();
		this.manager = manager;
	}

	@Override
	public void run() {
		for (BattInfoListener listener : manager.listeners) {
			listener.onInfoChanged(manager.battInfo);
		}
	}

}
