package com.jd.battery.activity;

import com.jd.battery.view.TitleClickListener;

/**
 * Finishes WifiSettingActivity on any title button press, without calling the base
 * TitleClickListener handler.
 */
final class WifiBackListener extends TitleClickListener {
    final WifiSettingActivity activity;

    WifiBackListener(WifiSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClick(int leftOrRight) {
        activity.finish();
    }
}
