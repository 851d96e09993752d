package com.jd.battery.dev.batt;

final class PostInfoNotifier implements Runnable {
	
	final InfoCallback callback;
	
	PostInfoNotifier(InfoCallback callback) {
		super();
		this.callback = callback;
	}

	@Override
	public void run() {
		// battInfo is read when this runs, so listeners get the latest value rather than the one
		// at post time.
		for (BattInfoListener listener : callback.manager.listeners) {
			listener.onInfoChanged(callback.manager.battInfo);
		}
	}

}
