/*
 * Delayed counterpart of RetryThread, started by SearchStarter: it makes the shared searcher the
 * session, attaches a new SearchCallback and starts connecting.
 */
package com.jd.battery.dev;

import com.jd.battery.dev.stub.DefaultSession;
import com.jd.battery.dev.wifi.WdDeviceSearcher;

final class SearchThread extends Thread {

    final SearchStarter starter;

    SearchThread(SearchStarter searchstarter) {
        super();
        starter = searchstarter;
    }

    @Override
    public final void run() {
        super.run();
        new DefaultSession();
        DevConnector connector = WdDeviceSearcher.getInstance();
        WdDeviceSearcher.isAvailable();
        starter.manager.session = connector;
        if (starter.manager.session != null) {
            starter.manager.session.setListener(new SearchCallback(starter.manager));
            // Arming the timeout before connect means an unanswered connect still leads to NO_DEV
            // and a rescheduled search.
            starter.manager.handler.postDelayed(starter.manager.searchTimeout, 5000L);
            starter.manager.session.connect();
        }
    }
}
