/*
 * Wraps a list of UpnpDeviceInfo entries that callers append to, read and empty.
 */
package com.wd.jnibean.receivestruct.receiveupnpstruct;

import java.util.ArrayList;
import java.util.List;

public class UpnpDeviceInfoList {
    private List<UpnpDeviceInfo> deviceInfoList = null;

    /**
     * Installs an empty ArrayList so add and clear work at once. Replacing it with null through
     * setDeviceInfoList makes both of them throw NullPointerException.
     */
    public UpnpDeviceInfoList() {
        setDeviceInfoList(new ArrayList<UpnpDeviceInfo>());
    }

    public void addListDeviceInfo(UpnpDeviceInfo device) {
        deviceInfoList.add(device);
    }

    public void clear() {
        deviceInfoList.clear();
    }

    public List<UpnpDeviceInfo> getDeviceInfoList() {
        return deviceInfoList;
    }

    public void setDeviceInfoList(List<UpnpDeviceInfo> deviceInfoList) {
        this.deviceInfoList = deviceInfoList;
    }
}
