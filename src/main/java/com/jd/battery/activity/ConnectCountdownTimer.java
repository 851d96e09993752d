/*
 * Runs a three-minute countdown in one-second steps for a DeviceConnectDialog. Each tick writes
 * the remaining whole seconds into the dialog's action button. On finish it sets confirmed, so a
 * press on that button starts to take effect.
 */
package com.jd.battery.activity;

import android.os.CountDownTimer;

import com.jd.battery.R;

final class ConnectCountdownTimer extends CountDownTimer {
    final DeviceConnectDialog dialog;

    public ConnectCountdownTimer(DeviceConnectDialog dialog) {
        super(180 * 1000, 1000);
        this.dialog = dialog;
    }

    @Override
    public void onFinish() {
        dialog.confirmed = true;
        dialog.actionButton.setText(String.format(dialog.getContext().getString(
                R.string.zdy_try_connect)));
        dialog.actionButton.setTextColor(0xFF1485C4);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        dialog.actionButton.setText(String.format(dialog.getContext().getString(
                R.string.zdy_press_device), millisUntilFinished / 1000));
    }
}
