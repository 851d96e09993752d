/*
 * Collection of scanned devices holding at most one entry per device ID: adds, clears and copies
 * lock on this object, while getmListDeviceInfo hands out the backing list itself.
 */
package com.wd.jnibean;

import com.wd.vendor.DeviceVendor;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 *
 * 设备扫描DeviceInfo集合类
 */
public class DeviceInfoList {

    private List<DeviceInfo> mListDeviceInfo = new ArrayList<DeviceInfo>();


    public void addListDeviceInfo(DeviceInfo deviceinfo) {
        synchronized (this) {
            boolean bAdded = false;
            String deviceFactory = deviceinfo.getmFactory().toUpperCase(Locale.getDefault());
            String clientFactory = DeviceVendor.DEVICEVENDOR.toUpperCase(Locale.getDefault());
            String dev_power7 = "POWER7".toUpperCase(Locale.getDefault());
            String originalLINE = "RAV".toUpperCase(Locale.getDefault());
            String RAVPOWER = "RAVPOWER".toUpperCase(Locale.getDefault());
            System.out.println("JniCompareFactoryFactoryNameInfo  ClientFactoryName is： " + clientFactory + "  DiviceGetFactoryName is:　" + deviceFactory);

            //同一设备ID只添加一次
            bAdded = false;
            // Linear scan comparing IDs with equals: the first DeviceInfo with a given ID is kept
            // and later ones with that ID are dropped, even if their other fields differ.
            for (int i = 0; i < mListDeviceInfo.size(); i++) {
                if ((mListDeviceInfo.get(i).getmId()).equals(deviceinfo.getmId())) {
                    bAdded = true;
                    break;
                }
            }

            if (!bAdded) {
                mListDeviceInfo.add(deviceinfo);
            }

        }


    }

    public void clearList() {
        synchronized (this) {
            mListDeviceInfo.clear();
        }
    }

    /**
     * Returns the backing list itself without locking; additions made through it skip the
     * duplicate-ID check.
     */
    public List<DeviceInfo> getmListDeviceInfo() {
        return mListDeviceInfo;
    }
    /**
     * The list is copied under the lock, giving a snapshot unaffected by later adds or clears; the
     * DeviceInfo objects inside are shared, not cloned.
     */
    public List<DeviceInfo> getmListDeviceInfoWithCopy() {
        synchronized (this) {

            List<DeviceInfo> arrayDeviceList = new ArrayList<DeviceInfo>();
            for ( DeviceInfo devInfo: mListDeviceInfo ) {
                arrayDeviceList.add(devInfo);
            }

            return arrayDeviceList;
        }
    }

}
