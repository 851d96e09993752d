package com.jd.battery.dev;

final class ManagerStateListener implements StateListener {
    final DevManager manager;

    ManagerStateListener(DevManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onStateChanged(DevState state) {
        // Every LOGINED replaces the delegate with the connector's provider and sets the device's
        // clock; the reply is discarded.
        if (state == DevState.LOGINED) {
            this.manager._delegate = DeviceManager.getInstance().getSession().getProvider();
            this.manager._delegate.syncTime(new NoopCallback(this));
        }

    }

}
