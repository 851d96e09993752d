/*
 * Handles the device's reply that lists WiFi access points for SettingActivity. Failure or an
 * exception puts a failure message in wlanSsidText. Success looks for the entry marked as default
 * and records its SSID in the "config" shared preferences under wlan_connect_ssid. The label
 * changes only when that SSID differs from the stored one.
 */
package com.jd.battery.activity;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.jd.battery.R;
import com.jd.battery.dev.DevCallback;
import com.wd.jnibean.receivestruct.receivewifinetstruct.ApInfo;
import com.wd.jnibean.receivestruct.receivewifinetstruct.WifiApList;
import com.wd.jnibean.receivestruct.receivewifinetstruct.WifiInfo;

import java.util.List;

final class SettingWifiListener implements DevCallback {
    final SettingActivity activity;

    SettingWifiListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(int errorCode) {
        activity.wlanSsidText.setText(R.string.zdy_setting_ssid_failed);
    }

    @Override
    public void onProgress(int progress, int speed) {
    }

    @Override
    public void onException(Exception e) {
        activity.wlanSsidText.setText(R.string.zdy_setting_ssid_failed);
    }

    @Override
    public void onSuccess(final Object object) {
        if (object != null) {
            WifiApList wifiApList = (WifiApList) object;
            if (wifiApList != null) {
                List<ApInfo> apInfoList = wifiApList.getApInfoList();
                if (apInfoList != null && !apInfoList.isEmpty()) {
                    for (int i = 0; i < apInfoList.size(); i++) {
                        ApInfo apInfo = apInfoList.get(i);
                        WifiInfo wifiInfo = apInfo.getWifiInfo();
                        // An entry counts only when getDefault returns 1 and it carries WifiInfo.
                        // The loop keeps going after a match, so a later default entry would
                        // overwrite the stored SSID.
                        if (wifiInfo != null && apInfo.getDefault() == 1) {
                            String ssid = wifiInfo.getSSID();
                            // An empty SSID returns from the whole method, so entries after it are
                            // never examined.
                            if (TextUtils.isEmpty(ssid)) {
                                return;
                            }
                            SharedPreferences preferences = activity.getSharedPreferences("config"
                                    , 0);
                            String connectSsid = preferences
                                    .getString("wlan_connect_ssid", "");
                            if (!ssid.equals(connectSsid)) {
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putString("wlan_connect_ssid", ssid);
                                // commit writes synchronously, so the preference is stored before
                                // the label is updated.
                                editor.commit();
                                activity.wlanSsidText.setText(wifiInfo.getSSID());
                            }
                        }
                    }
                }
            }
        }
    }
}
