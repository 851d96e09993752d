/*
 * Runs on the main handler after a login failure: shows the failure toast unless loginNotified is
 * already set, then passes the state current at run time to every listener.
 */
package com.jd.battery.dev;

import com.jd.battery.R;
import com.jd.battery.utils.ToastUtils;

import java.util.Iterator;

final class LoginFailNotifier
    implements Runnable {

    final DeviceManager manager;

    LoginFailNotifier(DeviceManager devicemanager) {
        super();
        manager = devicemanager;
    }

    @Override
    public final void run() {
        StateListener statelistener;
        // The failure message is shown only once until the next successful login.
        if (!manager.loginNotified) {
            // The resource text is formatted with one empty-string argument, filling its
            // placeholder with nothing.
            ToastUtils.show2(String.format(manager.context.getString(R.string.device_login_failed), new Object[] {
                ""
            }));
            manager.loginNotified = true;
        }
        for (Iterator iterator = manager.listeners.iterator(); iterator.hasNext(); statelistener.onStateChanged(manager.state)) {
            statelistener = (StateListener) iterator.next();
        }

    }
}
