/*
 * Background thread for an immediate search: it takes the shared searcher as the session, attaches
 * a fresh SearchCallback and starts connecting.
 */
package com.jd.battery.dev;

import com.jd.battery.dev.stub.DefaultSession;
import com.jd.battery.dev.wifi.WdDeviceSearcher;

final class RetryThread extends Thread {

    final DeviceManager manager;

    RetryThread(DeviceManager devicemanager) {
        super();
        manager = devicemanager;
    }

    @Override
    public final void run() {
        super.run();
        new DefaultSession();
        DevConnector connector = WdDeviceSearcher.getInstance();
        WdDeviceSearcher.isAvailable();
        manager.session = connector;
        if (manager.session != null) {
            manager.session.setListener(new SearchCallback(manager));
            // The timeout is armed before connect, so a connect that never calls back still ends
            // in NO_DEV and another search.
            manager.handler.postDelayed(manager.searchTimeout, 5000L);
            manager.session.connect();
        }
    }
}
