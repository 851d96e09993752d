/*
 * Placeholder connector whose authenticate, disconnect and fetchInfo do nothing and whose device
 * name is null.
 */
package com.jd.battery.dev.stub;

import com.jd.battery.dev.DevCallback;
import com.jd.battery.dev.DevConnector;
import com.jd.battery.dev.DevProvider;

public final class DefaultSession extends DevConnector {

    public DefaultSession() {
    }

    @Override
    public final void authenticate(String s, DevCallback devlistener) {
    }

    @Override
    public final void disconnect() {
    }

    @Override
    public final void fetchInfo(DevCallback devlistener) {
    }

    @Override
    public final DevProvider getProvider() {
        // Each call builds a new DefaultDriver, so callers do not share one provider instance.
        return new DefaultDriver();
    }

    @Override
    public final String getDeviceName() {
        return null;
    }
}
