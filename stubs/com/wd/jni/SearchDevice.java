// Stand-in for the power bank's native communication library (device search): it always finds the
// one stand-in device (StandInDevice) at the address its settings name, unless they say power=off.
package com.wd.jni;

import com.wd.jnibean.DeviceInfo;
import com.wd.jnibean.DeviceInfoList;

import java.util.Properties;

public class SearchDevice {

    public int InitSearchDeviceDll(boolean debug, String logDir) {
        StandInDevice.start();
        return 0;
    }

    public int SendSearchMessage() {
        return 0;
    }

    public int RecallDeviceInfo(DeviceInfoList list) {
        Properties s = StandInDevice.settings();
        if ("off".equals(s.getProperty("power"))) {
            return 0;
        }
        DeviceInfo d = new DeviceInfo();
        d.setmId(StandInDevice.str(s, "id"));
        d.setmIp(StandInDevice.ip());
        d.setmName(StandInDevice.str(s, "name"));
        d.setmFactory(StandInDevice.str(s, "factory"));
        d.setSSID(StandInDevice.str(s, "wifi.ssid"));
        d.setMac0(StandInDevice.str(s, "mac"));
        d.setVersion(StandInDevice.str(s, "version"));
        d.setmDType(d.getmName());
        d.setDTypeLine(d.getmName());
        list.addListDeviceInfo(d);
        return 1;
    }
}
