/*
 * Builds and stores a device identifier from the IMEI and Wi-Fi MAC address, and also answers
 * simple device, network and app version queries. getUuid first returns an in-memory copy, then
 * the value stored under "uuid" in preferences, and only otherwise builds a new one. To build one
 * it calls fetchMacAddress, which reports to the shared MacResultWaiter either at once or later
 * from a MacAddressThread. getUuid then waits on that waiter's monitor until macReady is set. The
 * static macAddress and macReady fields are written by the waiter and read here, so passing them
 * between threads relies on that shared monitor.
 */
package com.jd.battery.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.jd.battery.JDApplication;
import com.jd.battery.config.Config;
import com.jd.battery.log.LogFlags;

public final class DeviceInfo2 {

    /**
     * In-memory copy of a UUID that passed isValidUuid; it is filled only from preferences, never
     * straight from a newly built value.
     */
    private static String cachedUuid;
    /**
     * A single callback instance serves two roles: it receives MAC results, and getUuid waits on
     * it as a monitor.
     */
    private static MacCallback macCallback;
    /**
     * Last MAC reported through the callback, or null when none could be read; a non-null value
     * lets getUuid skip fetching.
     */
    static String macAddress;
    /**
     * Turns true once any result, including null, has arrived through MacResultWaiter.
     */
    static boolean macReady;

    static {
        macCallback = new MacResultWaiter();
    }

    /**
     * Returns a UUID of the form deviceId-mac with separators stripped, e.g. IMEI "35-12" and MAC
     * "AA:BB:CC" give "3512-AABBCC". The calling thread can block while a MacAddressThread polls
     * for the MAC.
     */
    public static String getUuid() {
        String uuid = null;

        if (!TextUtils.isEmpty(cachedUuid)) {
            uuid = cachedUuid;
        }

        else {
            uuid = JDApplication.getPreferences().getString("uuid", null);

            // A stored value counts only if it has a non-empty part after the first "-"; otherwise
            // the code builds a new one.
            if (isValidUuid(uuid))
                cachedUuid = uuid;
            else
                uuid = null;
        }

        if (uuid != null)
            LogFlags.logInfo();

        else {
            if (LogFlags.infoEnabled) {
                LogFlags.logInfo();
            }

            StringBuilder uuidBuilder = new StringBuilder();

            String deviceIdRaw = getImei();
            String deviceId = "";

            if (!TextUtils.isEmpty(deviceIdRaw))
                deviceId = deviceIdRaw.trim().replaceAll("-", "");

            String macAddressRaw = "";

            if (macAddress != null)
                macAddressRaw = macAddress;

            else {
                // The callback may fire synchronously inside this call, and then macReady is
                // already true before the check below.
                fetchMacAddress(macCallback);

                // Block until the callback has delivered a MAC address
                synchronized (macCallback) {
                    try {
                        // macReady is checked inside the same monitor the callback notifies on, so
                        // a result that arrives between the fetch and this check is not missed.
                        if (macReady == false) {
                            if (LogFlags.infoEnabled) {
                                LogFlags.logInfo();
                            }
                            macCallback.wait();
                            if (LogFlags.infoEnabled) {
                                LogFlags.logInfo();
                            }
                        }

                    } catch (InterruptedException e) {
                        // On interruption the code falls through and uses whatever macAddress
                        // holds, treating null as empty.
                        e.printStackTrace();
                    }
                }
                if (macAddress == null)
                    macAddressRaw = "";
                else
                    macAddressRaw = macAddress;
            }

            String macAddress = macAddressRaw;

            if (!TextUtils.isEmpty(macAddress))
                macAddress = macAddress.trim().replaceAll("-|\\.|:", "");

            // The dash is added only when there is a device id, so without an IMEI the result is
            // just the MAC and fails isValidUuid below.
            if (!TextUtils.isEmpty(deviceId)) {
                uuidBuilder.append(deviceId);
                uuidBuilder.append("-");
            }

            if (!TextUtils.isEmpty(macAddress))
                uuidBuilder.append(macAddress);

            uuid = uuidBuilder.toString();

            // With an empty MAC, "3512-" splits into a single item and is rejected; an invalid
            // result is still returned but not stored.
            if (isValidUuid(uuid)) {

                if (LogFlags.infoEnabled)
                    LogFlags.logInfo();

                SharedPreferences prefs = JDApplication.getPreferences();

                if (prefs != null) {
                    // commit writes synchronously; the next call reads this value back from
                    // preferences and caches it.
                    prefs.edit().putString("uuid", uuid).commit();
                }
            }

            LogFlags.logInfo();
        }

        return uuid;
    }

    /**
     * Synchronized on the class, which is a different lock from the callback monitor. The MAC is
     * reported through the callback: directly when WifiManager has one, as null when the service
     * is missing or an exception occurs, and otherwise later from a MacAddressThread.
     */
    private static synchronized void fetchMacAddress(MacCallback callback) {
        try {
            if (LogFlags.infoEnabled)
                LogFlags.logInfo();

            WifiManager wifiManager = (WifiManager) JDApplication.getInstance().getSystemService(Context.WIFI_SERVICE);

            if (wifiManager == null) {
                callback.onMacResult(null);
                return;
            }

            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            String address = wifiInfo.getMacAddress();

            if (LogFlags.infoEnabled)
                LogFlags.logInfo();

            if (address != null) {
                callback.onMacResult(address);
            }

            else {
                // This lock object is handed only to the thread, where it serves as a timed pause.
                Object lock = new Object();

                MacAddressThread thread = new MacAddressThread(wifiManager, lock, callback);
                thread.start();
            }
        } catch (Exception e) {
            callback.onMacResult(null);

            e.printStackTrace();

            if (LogFlags.infoEnabled) {
                new StringBuilder("getLocalMacAddress exception -->>").append(e.getMessage());
                LogFlags.logInfo();
            }
        }
    }

    /**
     * get Imei
     */
    public static String getImei() {
        Context context = JDApplication.getInstance();
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Returns null when the app lacks permission to read the device id.
        try {
            return tm.getDeviceId();
        } catch (SecurityException e) {
            return null;
        }
    }

    /**
     * A value is valid when it is non-empty and has a non-empty second segment after splitting on
     * "-". "a-b" passes; "ab" and "a-" fail, because Java drops trailing empty segments.
     */
    private static boolean isValidUuid(String uuid) {
        boolean valid = false;

        if (!TextUtils.isEmpty(uuid)) {
            String[] items = uuid.split("-");

            if (items.length > 1) {
                valid = !TextUtils.isEmpty(items[1]);
            }
        }

        return valid;
    }

    /**
     * Get current channel
     */
    public static String getChannel() {
        // Falls back to "examplemarket" when the config has no partner value.
        return Config.getConfig(Config.PARTNER_KEY, "examplemarket");
    }

    /**
     * get resolution of screen
     */
    public static String getResolution() {
        // Formatted as width*height, e.g. "1080*1920".
        return DisplayHelper.getScreenWidth() + "*" + DisplayHelper.getScreenHeight();
    }

    /**
     * Get Manufacturer
     */
    public static String getManufacturer() {
        String result = Build.MANUFACTURER;

        LogFlags.logDebug();

        String res = Build.MANUFACTURER;

        return res;
    }

    /**
     * Get model of device
     */
    public static String getModel() {
        String result = Build.MODEL;

        LogFlags.logDebug();

        String res = Build.MODEL;
        return res;
    }

    /**
     * getNetworkType
     */
    public static String getNetworkType() {
        Context context = JDApplication.getInstance();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        // Each connected network overwrites result, so the last connected entry in the array
        // decides the answer.
        NetworkInfo[] info = manager.getAllNetworkInfo();
        String result = null;
        try {
            for (int i = 0; i < info.length; i++) {
                NetworkInfo item = info[i];
                if (item.isConnected()) {

                    if (item.getTypeName().toUpperCase().contains("MOBILE")) {
                        // Mobile networks report the TelephonyManager network type constant as a
                        // decimal string.
                        result = telManager.getNetworkType() + "";
                    } else if (item.getTypeName().toUpperCase().contains("WIFI")) {
                        result = "WIFI";
                    } else {
                        result = "UNKNOWN";
                    }
                }
            }
        } catch (Exception e) {
            result = "UNKNOWN";
        }

        // When no network is connected, result stays null and is reported as "UNKNOWN".
        result = result == null ? "UNKNOWN" : result;
        return result;
    }


    //Get the app version name
    public static String getAppVersionName() {
        PackageInfo info = getPackageInfo2();
        // Empty string when package info cannot be read.
        return info == null ? "" : info.versionName;
    }

    //Get the app version code
    public static int getAppVersionCode() {
        PackageInfo info = getPackageInfo2();
        // 0 when package info cannot be read.
        return info == null ? 0 : info.versionCode;
    }

    //Get the os name
    public static String getOsName() {
        return "android";
    }

    //Get the os version
    public static String getOsVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    /**
     * Any lookup failure is swallowed and gives null, which the version getters turn into
     * defaults.
     */
    private static PackageInfo getPackageInfo2() {
        PackageInfo result = null;
        try {
            Context context = JDApplication.getInstance();
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            result = packInfo;
        } catch (Exception e) {

        }
        return result;
    }

}
