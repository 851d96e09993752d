/*
 * Enables the connect button only while the password text is at least 8 characters long. Seven
 * characters or fewer, or a null Editable, disable it. Only afterTextChanged acts.
 */
package com.jd.battery.activity;

import android.text.Editable;
import android.text.TextWatcher;

final class WifiPasswordWatcher implements TextWatcher {
    final WifiSettingActivity activity;

    WifiPasswordWatcher(WifiSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s != null && s.length() >= 8) {
            activity.connectButton.setEnabled(true);
        } else {
            activity.connectButton.setEnabled(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
