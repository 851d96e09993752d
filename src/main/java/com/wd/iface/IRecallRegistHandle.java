package com.wd.iface;

import com.wd.bean.RecErrorInfoBean;

/**
 * Listener for registration results and for online, offline, password, Wi-Fi and device-discovery
 * outcomes.
 */
public interface IRecallRegistHandle {
    //注册设备成功回调
    public void registerSuccessNotify(String deviceID, int type);

    //注册设备失败 code : 失败码   info 失败细节
    public void registerFailNotify(String deviceID, int code, RecErrorInfoBean info );

    //设备上线回调处理
    public void deviceOnlineHandle();

    //设备离线回调处理
    public void deviceOfflineHandle();


    //查询到设备需要密码回调处理
    public void needPwdNotify(String deviceID);

    //无wifi回调处理
    public void noWifiNotify();


    //未查询到设备的回调处理
    public void noDeviceNotify();


    //查询到多个设备的回调处理
    public void multiDeviceNotify();
}
