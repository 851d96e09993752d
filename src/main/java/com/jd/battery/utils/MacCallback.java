/*
 * Callback that receives a Wi-Fi MAC address, or null when none could be read.
 */
package com.jd.battery.utils;

public interface MacCallback {

    void onMacResult(String macAddress);

}
