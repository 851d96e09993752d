package com.jd.battery.dev;

/**
 * ConnectCallback calls the first two methods and InfoCallback the two login ones.
 */
public interface DevListener {
    void onFailed();
    void onInfoLoaded(DeviceInfo2 info);
    void onLoggedIn(DeviceInfo2 info);
    void onLoginFailed(DeviceInfo2 info);
}
