package com.jd.battery.dev;

final class ManagerStateListener implements StateListener {
    final DevManager manager;

    ManagerStateListener(DevManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onStateChanged(DevState state) {
        // Every LOGINED replaces the delegate with the connector's provider and starts a scan
        // whose results are discarded.
        if (state == DevState.LOGINED) {
            this.manager._delegate = DeviceManager.getInstance().getSession().getProvider();
            this.manager._delegate.scanDevices(new NoopCallback(this));
        }

    }

}
