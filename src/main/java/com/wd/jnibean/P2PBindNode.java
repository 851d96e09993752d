/*
 * Simple record pairing a device ID with an integer flag, plus public constants 0 and 1 named for
 * online and offline.
 */
package com.wd.jnibean;

/**
 * 设备绑定节点
 */
public class P2PBindNode {

    int  deviceFlag;

    //设备ID
    String  deviceID;


    public static final int TYPE_ONLINE = 0;
    public static final int TYPE_OFFLINE = 1;

    public int getDeviceFlag() {
        return deviceFlag;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceFlag(int deviceFlag) {
        this.deviceFlag = deviceFlag;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }
}
