package com.jd.battery.dev;

import java.util.Iterator;

/**
 * Posted when the login is lost or comes back. It passes the state current at run time to every listener.
 */
final class LoginRestoredNotifier implements Runnable {

    final DeviceManager manager;

    LoginRestoredNotifier(DeviceManager devicemanager) {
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
