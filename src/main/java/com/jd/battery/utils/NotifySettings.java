/*
 * Stores a single notifications on/off flag in the private "notify" preferences file under the key
 * "notify". The getter and setter are static, so the singleton instance holds no state.
 */
package com.jd.battery.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.jd.battery.JDApplication;

public final class NotifySettings {

    private static NotifySettings instance = new NotifySettings();

    private NotifySettings() {}

    public static NotifySettings getInstance() {
        return instance;
    }

    public static void setNotifyEnabled(boolean enable) {
        SharedPreferences prefs1 = JDApplication.getInstance().getSharedPreferences("notify", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor1 = prefs1.edit();
        prefsEditor1.putBoolean("notify", enable);
        // commit writes to storage synchronously before returning.
        prefsEditor1.commit();
    }

    public static boolean isNotifyEnabled() {
        SharedPreferences prefs = JDApplication.getInstance().getSharedPreferences("notify", Context.MODE_PRIVATE);
        prefs.edit();
        // Defaults to false until setNotifyEnabled has stored a value.
        boolean notify = prefs.getBoolean("notify", false);
        return notify;
    }

}
