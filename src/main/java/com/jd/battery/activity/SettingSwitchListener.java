/*
 * Writes each change of the notification switch's checked state into NotifySettings, so the stored
 * setting follows the switch directly.
 */
package com.jd.battery.activity;

import android.widget.CompoundButton;

import com.jd.battery.utils.NotifySettings;

final class SettingSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final SettingActivity activity;

    SettingSwitchListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        NotifySettings.getInstance().setNotifyEnabled(isChecked);
    }
}
