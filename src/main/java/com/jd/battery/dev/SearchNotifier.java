/*
 * Posted on the main handler when a device is found; it sets searchNotified, which login success
 * clears, and passes the current state to every listener.
 */
package com.jd.battery.dev;

import java.util.Iterator;

final class SearchNotifier implements Runnable {

    final DeviceManager manager;

    SearchNotifier(DeviceManager devicemanager) {
        super();
        manager = devicemanager;
    }

    @Override
    public final void run() {
        if (!manager.searchNotified) {
            manager.searchNotified = true;
        }
        StateListener statelistener;
        for (Iterator iterator = manager.listeners.iterator(); iterator.hasNext(); statelistener.onStateChanged(manager.state)) {
            statelistener = (StateListener) iterator.next();
        }

    }
}
