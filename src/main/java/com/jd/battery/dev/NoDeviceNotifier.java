/*
 * Posted when the search ends with no device; passes the state read at run time, which a later
 * transition may already have changed, to every listener.
 */
package com.jd.battery.dev;

import java.util.Iterator;

final class NoDeviceNotifier implements Runnable {

    final DeviceManager manager;

    NoDeviceNotifier(DeviceManager devicemanager) {
        super();
        manager = devicemanager;
    }

    @Override
    public final void run() {
        StateListener statelistener;
        for (Iterator iterator = manager.listeners.iterator(); iterator.hasNext(); statelistener.onStateChanged(manager.state)) {
            statelistener = (StateListener) iterator.next();
        }

    }
}
