/*
 * Finishes SettingActivity when either title bar button is pressed, after the base
 * TitleClickListener handler has run.
 */
package com.jd.battery.activity;

import com.jd.battery.view.TitleClickListener;

final class SettingBackListener extends TitleClickListener {
    final SettingActivity activity;

    SettingBackListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClick(int leftOrRight) {
        super.onButtonClick(leftOrRight);
        activity.finish();
    }
}
