/*
 * Keeps SettingActivity's wifiEnabled flag in step with device state. It is true only after
 * LOGINED and false for each listed state short of a login. Any other state leaves the flag as it
 * was.
 */
package com.jd.battery.activity;

import com.jd.battery.dev.DevState;
import com.jd.battery.dev.StateListener;

final class SettingDevStateListener implements StateListener {
    final SettingActivity activity;

    SettingDevStateListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(DevState state) {
        switch (state) {
        case NO_WIFI:
        case NO_DEV:
        case CONNECTING:
        case LOGIN_FAIL:
        case LOGING:
        case LOS_CONNECT:
            activity.wifiEnabled = false;
            break;
        case LOGINED:
            activity.wifiEnabled = true;
            break;
        default:
            break;
        }
    }
}
