/*
 * Posted with a 5-second delay; it starts a new SearchThread so the search runs off the main
 * thread.
 */
package com.jd.battery.dev;

final class SearchStarter implements Runnable {

    final DeviceManager manager;

    SearchStarter(DeviceManager devicemanager) {
        super();
        manager = devicemanager;
    }

    @Override
    public final void run() {
        (new SearchThread(this)).start();
    }
}
