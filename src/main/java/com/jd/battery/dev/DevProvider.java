/*
 * Operations a device provider must supply: file tasks, listings, USB and Wi-Fi settings, disk,
 * battery and charge queries, firmware, time sync and access-point scanning. Most answer
 * asynchronously through a DevCallback. getDataDir is the only concrete method; it returns a
 * folder named _jbattery on external storage.
 */
package com.jd.battery.dev;

import android.content.Context;
import android.os.Environment;

import com.jd.battery.dev.batt.JDevChargeInfo.UsbState;
import com.jd.battery.file.JFile;
import com.wd.jnibean.receivestruct.receivewifinetstruct.ApInfo;

import java.io.File;

public abstract class DevProvider {

    public abstract DevTask createTask(JFile file);
    public abstract DevTask createTaskWithListener(JFile file, DevCallback listener);
    public abstract  String getShareFolder(int fileType);

    public abstract DevTask createUploadTask(JFile file);
    public abstract void listFilesByType(Context context, int fileType, int pageSize, int pageNo, DevCallback listener);
    public abstract void setUsbState(Context context, UsbState usbState, DevCallback listener);
    public abstract void queryDiskSpace(Context context, DevCallback devCallback);

    public abstract void listFolder(Context context, String path, int pageSize, int pageNo, DevCallback listener);
    public abstract void setWifiSettings(Context context, String ssid, String password, DevCallback devCallback);

    public abstract void getUpdatePartInfo(DevCallback devCallback);
    public abstract void connectAp(ApInfo apInfo, DevCallback listener);

    public abstract void findFile(JFile file, DevCallback listener);
    public abstract void deleteFile(JFile file, DevCallback listener);

    public abstract void getBatteryInfo(Context context, DevCallback listener);
    public abstract void flashFirmware(DevCallback devCallback);
    public abstract void getChargeHistory(Context context, DevCallback callback);
    public abstract void getDevInfo(DevCallback callback);

    public abstract String getShareRoot();
    public abstract void syncTime(DevCallback callback);
    public abstract void setWifiMode(DevCallback callback);
    public abstract void scanAps(DevCallback callback);

    public String getDataDir() {
        // Ends with a separator so callers can append a file name directly.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "_jbattery"  + File.separator;

        // 确保目录存在，如果不存在为创建
        File dataPath = new File(path);
        if (!dataPath.exists()) {
            // mkdirs also creates any missing parent folders.
            dataPath.mkdirs();
        }

        return path;
    }
}
