/*
 * Finds a device on the local network and logs in to it through a single shared instance.
 * fetchInfo clears the last results, sends a search message and, when not connected, reads back
 * the found devices and keeps the first as selectedDevice; that device is then saved through
 * DeviceDao and passed to the listener. authenticate registers with selectedDevice, so it does
 * nothing until fetchInfo has found one. getProvider lazily creates one shared WdDevice.
 */
package com.jd.battery.dev.wifi;

import android.text.TextUtils;

import com.jd.battery.db.DeviceDao;
import com.jd.battery.dev.DevCallback;
import com.jd.battery.dev.DevConnector;
import com.jd.battery.dev.DevProvider;
import com.jd.battery.dev.DeviceInfo2;
import com.jd.battery.dev.DevInfo2;
import com.wd.instance.DeviceCommunicateJniLibInstance;
import com.wd.jni.SearchDevice;
import com.wd.jnibean.DeviceInfo;
import com.wd.jnibean.DeviceInfoList;
import com.wd.jnibean.registerinfo.ConnectMode;
import com.wd.jnibean.registerinfo.RegisterInfo;
import com.wd.jnibean.taskreceive.TaskReceive;

import java.util.List;

/**
 * 搜索WD设备。
 */

public final class WdDeviceSearcher extends DevConnector {

    /**
     * Created when the class is initialised, so the native setup in the constructor runs on first
     * use of the class.
     */
    private static WdDeviceSearcher instance = new WdDeviceSearcher();

    private DeviceInfoList deviceList;
    private SearchDevice searcher;
    private DeviceInfo selectedDevice;
    private WdDevice taskDevice;

    private WdDeviceSearcher() {
        // The communication library is set up before the search library, and only once, since the
        // private constructor runs only for the single instance.
        DeviceCommunicateJniLibInstance.getInstance().initDeviceCommunicateInter();
        String logPath = "/mnt/sdcard/com.jd.battery/log/";
        searcher = new SearchDevice();
        searcher.InitSearchDeviceDll(false, logPath);

        deviceList = new DeviceInfoList();
    }

    public static WdDeviceSearcher getInstance() {
        return instance;
    }

    public static boolean isAvailable() {
        return true;
    }

    @Override
    public String getDeviceName() {
        return "";
    }

    @Override
    public void fetchInfo(DevCallback listener) {
        deviceList.clearList();
        searcher.SendSearchMessage();
        // Reset before each search, so a failed search leaves it null and a later authenticate
        // skips registration.
        selectedDevice = null;

        // When connected, which is inherited state, no results are read, selectedDevice stays null
        // and the listener gets onFail(0).
        if (!connected) {
            List c = deviceList.getmListDeviceInfo();
            int oldCount = c != null ? c.size() : 0;

            searcher.RecallDeviceInfo(deviceList);

            c = deviceList.getmListDeviceInfo();
            int newCount = c != null ? c.size() : 0;
            // Compares the counts before and after the read; for example, 0 before and 2 after
            // selects the first of the 2 entries.
            if (newCount > oldCount) {
                //仅取搜索到的第一个设备
                selectedDevice = (DeviceInfo) c.get(0);
                if (selectedDevice != null) {
                    String info = String.format("[%s, %s, %s, %s, %s, %s, %s, %s, %s, %d]", selectedDevice.getmName(),
                            selectedDevice.getSSID(), selectedDevice.getmId(), selectedDevice.getmIp(), selectedDevice.getMac0(),
                            selectedDevice.getMac1(), selectedDevice.getmDType(), selectedDevice.getDTypeLine(),
                            selectedDevice.getmFactory(), selectedDevice.getmCurOpt());
                    String msg = "搜索到" + newCount + "个设备 " + info;
                }
            }
        }

        if (selectedDevice != null) {
            // Reuses the saved record for this id when there is one, so fields not set below keep
            // their stored values; an empty description becomes "".
            DeviceInfo2 device = DeviceDao.queryDevice("wd", selectedDevice.getmId());
            if (device == null) {
                device = new DeviceInfo2();
            }

            if (TextUtils.isEmpty(device.getDescription())) {
                device.setDescription("");
            }

            device.setType("wd");
            // The device id goes into name, and WdDevice later sends getName() as the device name
            // for each command.
            device.setName(selectedDevice.getmId());
            device.setAddress(selectedDevice.getmIp());
            device.setModel(selectedDevice.getmName());
            device.setSerialNumber(selectedDevice.getSSID());
            device.setFirmware(selectedDevice.getMac0());

            DeviceDao.saveDevice(device);
            listener.onSuccess(device);

        } else {
            listener.onFail(0);
        }
    }

    @Override
    public void authenticate(String password, DevCallback recallHandle) {
        RegisterInfo registerInfo;
        TaskReceive taskReceive;
        ConnectMode connectMode = new ConnectMode(1, 0, 0);
        if (selectedDevice != null) {
            // Logs in as "admin" with the given password; taskReceive is read right after the
            // call, and recall type 1 gives onSuccess while any other type gives onFail(0). With
            // no selected device, neither callback is called.
            registerInfo = new RegisterInfo(selectedDevice.getmId(), selectedDevice.getmIp(), "admin", password, connectMode, 0, 3L, 30000L);
            taskReceive = new TaskReceive();
            DeviceCommunicateJniLibInstance.getInstance().sendRegisterDeviceCommand(registerInfo, taskReceive);

            int recallType = taskReceive.getRecallType();
            if (recallType == 1) {
                recallHandle.onSuccess(new DevInfo2());
            } else {
                String msg = "Register Device Command Return Failed! recall type=" + recallType
                        + ", error info(" + taskReceive.getErrorinfo().getErrCode() + ", "
                        + taskReceive.getErrorinfo().getErrString() + ")";
                recallHandle.onFail(0);
            }
        }
    }

    @Override
    public DevProvider getProvider() {
        // Created on the first call and returned on every later one.
        if (taskDevice == null) {
            taskDevice = new WdDevice();
        }

        return taskDevice;
    }
}
