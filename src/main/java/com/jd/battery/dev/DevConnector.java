/*
 * Base for device connectors. connect clears connected and calls fetchInfo with a ConnectCallback,
 * which then calls authenticate with an InfoCallback. Both callbacks report to the package-visible
 * listener and fill info and session.
 */
package com.jd.battery.dev;

public abstract class DevConnector {

    protected DeviceInfo2 info;
    protected DevInfo2    session;
    protected boolean connected = false;
    public DevConnector() {
        info = new DeviceInfo2();
    }

    DevListener listener;
    public final void setListener(DevListener listener) {
        this.listener = listener;
    }

    public final void connect() {
        this.connected = false;
        this.fetchInfo(new ConnectCallback(this));
    }

    public abstract String getDeviceName();
    public abstract DevProvider getProvider();
    public abstract void fetchInfo(DevCallback callback);
    public abstract void authenticate(String password, DevCallback callback);

    public void disconnect() {
        this.connected = false;
    }
}
