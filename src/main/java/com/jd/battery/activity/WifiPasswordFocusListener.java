package com.jd.battery.activity;

import android.view.View;

import com.jd.battery.utils.ScreenUtil;

/**
 * When the view gains focus, connectPanel turns blue and setViewHeight gets 1 dp converted to
 * pixels. When focus is lost, the panel turns grey and the height is a fixed 1 px.
 */
final class WifiPasswordFocusListener implements View.OnFocusChangeListener {
    final WifiSettingActivity activity;

    WifiPasswordFocusListener(WifiSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        int color;
        int width;
        if (hasFocus) {
            color = 0xFF44C0FF;
            width = ScreenUtil.dpToPx(1.0F);
        } else {
            color = 0xFFC8C7CC;
            width = 1;
        }
        activity.connectPanel.setBackgroundColor(color);
        WifiSettingActivity.setViewHeight(activity.connectPanel, width);
    }
}
