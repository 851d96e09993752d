package com.jd.battery.activity;

import com.jd.battery.view.InputCallback;

final class WlanPasswordCallback implements InputCallback {
    final WlanSettingActivity activity;

    WlanPasswordCallback(WlanSettingActivity activity) {
        this.activity = activity;
    }

    /**
     * Stores the entered text as the password on selectedWifi before refreshWifiStatus() is
     * called.
     */
    @Override
    public void onSubmit(String prompt) {
        activity.selectedWifi.setPasswd(prompt);
        activity.refreshWifiStatus();
    }

}
