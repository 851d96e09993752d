/*
 * Receives search and login results for the current session and forwards them to DeviceManager.
 */
package com.jd.battery.dev;

final class SearchCallback implements DevListener {

    final DeviceManager manager;

    SearchCallback(DeviceManager devicemanager) {
        super();
        manager = devicemanager;
    }

    @Override
    public final void onFailed() {
        // Each callback first cancels the pending timeout, so a reply within 5 seconds stops
        // SearchTimeout from disconnecting the session.
        manager.handler.removeCallbacks(manager.searchTimeout);
        manager.onNoDevice();
        if (manager.state != DevState.NO_WIFI) {
            // A failure leads to another search 5 seconds later through SearchStarter; found and
            // logged-in results do not schedule one.
            manager.scheduleSearch(false);
        }
    }

    @Override
    public final void onInfoLoaded(DeviceInfo2 deviceinfo2) {
        manager.handler.removeCallbacks(manager.searchTimeout);
        manager.device = deviceinfo2;
        manager.onDeviceFound(deviceinfo2);
    }

    @Override
    public final void onLoggedIn(DeviceInfo2 deviceinfo2) {
        manager.handler.removeCallbacks(manager.searchTimeout);
        manager.onLoginSucceeded(deviceinfo2);
    }

    @Override
    public final void onLoginFailed(DeviceInfo2 deviceinfo2) {
        manager.handler.removeCallbacks(manager.searchTimeout);
        manager.onLoginFailed(deviceinfo2);
        if (manager.state != DevState.NO_WIFI) {
            manager.scheduleSearch(false);
        }
    }

}
