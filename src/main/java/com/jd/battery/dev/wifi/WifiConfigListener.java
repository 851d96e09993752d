/*
 * Receives the device's current WifiInfo and compares it with the requested SSID and password.
 * When both match, delegate gets failure code 1 and nothing is written. Otherwise the new pair is
 * written back through WdDevice.setWifiInfo, addressed with the device IP, and only that write's
 * outcome goes to resultListener. Failure, progress and exception events pass straight to
 * delegate.
 */
package com.jd.battery.dev.wifi;

import android.content.Context;

import com.jd.battery.dev.DevCallback;
import com.wd.jnibean.receivestruct.receivewifinetstruct.WifiInfo;
import com.wd.jnibean.sendstruct.sendwifinetstruct.SetWifiInfo;

final class WifiConfigListener implements DevCallback {

    final WdDevice session;

    final String ssid;

    final String password;

    final Context context;

    final DevCallback resultListener;

    final DevCallback delegate;

    WifiConfigListener(WdDevice session, String ssid, String password,
                       Context context, DevCallback resultListener, DevCallback delegate) {
        this.session = session;

        this.ssid = ssid;
        this.password = password;

        this.context = context;

        this.resultListener = resultListener;
        this.delegate = delegate;
    }

    /**
     * 进去失败回调
     *
     * @param error 错误码
     */
    @Override
    public final void onFail(int error) {
        delegate.onFail(error);
    }

    /**
     * 进度回调
     *
     * @param current 当前进度
     * @param total   总数
     */
    @Override
    public final void onProgress(int current, int total) {
        delegate.onProgress(current, total);
    }

    /**
     * 异常回调
     *
     * @param e 异常标记信息
     */
    @Override
    public final void onException(Exception e) {
        delegate.onException(e);
    }

    @Override
    public final void onSuccess(Object o) {
        // The success payload must be a WifiInfo; any other type throws ClassCastException.
        WifiInfo wifiInfo = (WifiInfo) o;

        // getSSID and getPasswd are called on the reply, so a null value in either throws
        // NullPointerException. A null ssid or password field makes equals return false, which
        // leads to a write.
        boolean combinationEquals = wifiInfo.getSSID().equals(ssid)
                && wifiInfo.getPasswd().equals(password);

        if (combinationEquals) {
            // 已是相同的 WiFi 配置
            delegate.onFail(1);
        } else {
            // The received WifiInfo itself is changed and reused, so its other fields go into
            // SetWifiInfo as they arrived.
            wifiInfo.setSSID(ssid);
            wifiInfo.setPasswd(password);

            SetWifiInfo setWifiInfo = new SetWifiInfo(wifiInfo, WdDevice.getDeviceIp());

            WdDevice.setWifiInfo(session, setWifiInfo, resultListener);
        }
    }
}
