/*
 * Callback for DeviceManager state changes; the posted notifiers call it on the main thread.
 */
package com.jd.battery.dev;

public interface StateListener {

    public abstract void onStateChanged(DevState devstate);
}
