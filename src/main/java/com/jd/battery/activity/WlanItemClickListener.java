/*
 * Opens a password prompt for the tapped access point. The point is first stored as selectedWifi
 * so that the dialog's listener can read it after input.
 */
package com.jd.battery.activity;

import android.view.View;
import android.widget.AdapterView;

import com.jd.battery.dev.DeviceManager;
import com.jd.battery.view.InputDialog;
import com.wd.jnibean.receivestruct.receivewifinetstruct.WifiInfo;

/**
 * 列表项点击事件监听类
 */
final class WlanItemClickListener implements AdapterView.OnItemClickListener {
    final WlanSettingActivity activity;

    WlanItemClickListener(WlanSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 显示输入密码弹出框
        activity.selectedWifi = (WifiInfo) activity.wifiList.get(position);
        // The prompt appears only when DeviceManager has a device. hasPassword is true for any
        // security value other than 0.
        if (activity.selectedWifi != null
                && DeviceManager.getInstance().getDevice() != null) {
            boolean hasPassword = ((WifiInfo) activity.wifiList.get(position)).getSecurity() != 0;
            InputDialog.showInputDialog(activity, activity.selectedWifi.getSSID(), hasPassword,
                    activity.dialogListener);
        }
    }
}
