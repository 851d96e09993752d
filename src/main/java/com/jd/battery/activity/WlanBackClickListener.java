/*
 * Finishes WlanSettingActivity whenever the view this listener is set on is clicked.
 */
package com.jd.battery.activity;

import android.view.View;

final class WlanBackClickListener implements View.OnClickListener {
    final WlanSettingActivity activity;

    WlanBackClickListener(WlanSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 返回按钮
        activity.finish();
    }
}
