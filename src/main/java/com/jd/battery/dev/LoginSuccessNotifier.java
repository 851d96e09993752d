/*
 * Runs on the main handler after login succeeds: shows a short success toast, then passes the
 * current state to every listener.
 */
package com.jd.battery.dev;

import android.widget.Toast;

import com.jd.battery.R;

import java.util.Iterator;

final class LoginSuccessNotifier implements Runnable {

    final DeviceManager manager;

    LoginSuccessNotifier(DeviceManager devicemanager) {
        super();
        manager = devicemanager;
    }

    @Override
    public final void run() {
        // Duration 0 equals Toast.LENGTH_SHORT; no flag limits this toast, so it appears each time
        // a success is posted.
        Toast.makeText(manager.context, String.format(manager.context.getString(R.string.device_login_success), new Object[] {
            ""
        }), 0).show();
        StateListener statelistener;
        for (Iterator iterator = manager.listeners.iterator(); iterator.hasNext(); statelistener.onStateChanged(manager.state)) {
            statelistener = (StateListener) iterator.next();
        }

    }
}
