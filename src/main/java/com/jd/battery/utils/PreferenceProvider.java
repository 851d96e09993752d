/*
 * Hands out private-mode SharedPreferences by file name, taken from the application context; the
 * singleton holds no state of its own.
 */
package com.jd.battery.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.jd.battery.JDApplication;

public final class PreferenceProvider {

    private static PreferenceProvider instance = new PreferenceProvider();

    private PreferenceProvider() {}

    /**
     * Get shared preferences
     */
    public static SharedPreferences getPreferences(String prefsName) {
        // Calls with the same name read and write the same preferences file.
        return JDApplication.getInstance().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    /**
     * Get PreferenceProvider instance
     */
    public static PreferenceProvider getInstance() {
        return instance;
    }



}
