/*
 * Stores a MAC result in DeviceInfo2 and wakes the getUuid threads waiting on this object, all
 * under its own monitor.
 */
package com.jd.battery.utils;

final class MacResultWaiter implements MacCallback {

    @Override
    public final void onMacResult(String macAddress) {
        synchronized(this) {
            DeviceInfo2.macAddress = macAddress;

            DeviceInfo2.macReady = true;

            this.notifyAll();
        }
    }
}
