/*
 * Fires 5000 ms after a search starts unless a SearchCallback reply cancels it: it disconnects the
 * session, moves to NO_DEV and schedules another search.
 */
package com.jd.battery.dev;

final class SearchTimeout implements Runnable {

    final DeviceManager manager;

    SearchTimeout(DeviceManager devicemanager) {
        super();
        manager = devicemanager;
    }

    @Override
    public final void run() {
        if (manager.session != null) {
            manager.session.disconnect();
        }
        manager.onNoDevice();
        if (manager.state != DevState.NO_WIFI) {
            manager.scheduleSearch(false);
        }
    }
}
