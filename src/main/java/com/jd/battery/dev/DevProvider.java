package com.jd.battery.dev;

import android.content.Context;
import android.os.Environment;

import com.jd.battery.dev.batt.JDevChargeInfo.UsbState;
import com.jd.battery.file.JFile;
import com.wd.jnibean.receivestruct.receivewifinetstruct.ApInfo;

import java.io.File;

/**
 * Backend operations behind DevManager. Outcomes come back through the DevCallback passed to each
 * call.
 */
public abstract class DevProvider {

    public abstract DevTask createTask(JFile file);
    public abstract DevTask createTaskWithListener(JFile file, DevCallback listener);
    public abstract  String getErrorMessage(int errCode);

    public abstract DevTask loadTask(JFile file);
    public abstract void requestDevice(Context context, int physicLink, int devType, int timeout, DevCallback listener);
    public abstract void setUsbState(Context context, UsbState usbState, DevCallback listener);
    public abstract void initDevice(Context context, DevCallback devCallback);

    public abstract void loginDevice(Context context, String addr, int hashcode,  int type, DevCallback listener);
    public abstract void loginWithPassword(Context context, String devId, String password, DevCallback devCallback);

    public abstract void addDevListener(DevCallback devCallback);
    public abstract void connectAp(ApInfo apInfo, DevCallback listener);

    public abstract void downloadFile(JFile file, DevCallback listener);
    public abstract void uploadFile(JFile file, DevCallback listener);

    public abstract void checkConnection(Context context, DevCallback listener);
    public abstract void addStateListener(DevCallback devCallback);
    public abstract void disconnect(Context context, DevCallback callback);
    public abstract void removeDevListener(DevCallback callback);

    public abstract String getDeviceId();
    public abstract void scanDevices(DevCallback callback);
    public abstract void stopScan(DevCallback callback);
    public abstract void cancelScan(DevCallback callback);

    /**
     * Default data directory: _jbattery under external storage, with a trailing separator so file
     * names can be appended directly.
     */
    public String getDataDir() {
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "_jbattery"  + File.separator;

        // 确保目录存在，如果不存在为创建
        File dataPath = new File(path);
        // The path is returned even if mkdirs fails; its result is not checked.
        if (!dataPath.exists()) {
            dataPath.mkdirs();
        }

        return path;
    }
}
