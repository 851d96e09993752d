/*
 * Placeholder device provider for when no real device is present: every operation except
 * getDataDir returns at once without reaching a device or calling its DevCallback, task factories
 * return null and share paths are null. DefaultSession hands out a new instance from getProvider.
 */
package com.jd.battery.dev.stub;

import android.content.Context;

import com.jd.battery.dev.DevCallback;
import com.jd.battery.dev.DevProvider;
import com.jd.battery.dev.DevTask;
import com.jd.battery.dev.batt.JDevChargeInfo;
import com.jd.battery.file.JFile;
import com.wd.jnibean.receivestruct.receivewifinetstruct.ApInfo;

import java.io.File;

public final class DefaultDriver extends DevProvider {

    public DefaultDriver() {
    }

    /**
     * Like the other void operations here, it never calls devlistener, so a caller waiting for a
     * result gets no reply.
     */
    @Override
    public final void getUpdatePartInfo(DevCallback devlistener) {
    }

    @Override
    public final void getDevInfo(DevCallback devlistener) {
    }

    @Override
    public final void scanAps(DevCallback devlistener) {
    }

    @Override
    public final void connectAp(ApInfo apinfo, DevCallback devlistener) {
    }

    @Override
    public final DevTask createTaskWithListener(JFile jfile, DevCallback devlistener) {
        // Returns null instead of a task, as createTask and createUploadTask do, so callers get no
        // task to start.
        return null;
    }

    @Override
    public final void queryDiskSpace(Context context, DevCallback devlistener) {
    }

    @Override
    public final void listFilesByType(Context context, int fileType, int pageSize, int pageNo, DevCallback devlistener) {
    }

    @Override
    public final void setWifiMode(DevCallback devlistener) {
    }

    @Override
    public final void getBatteryInfo(Context context, DevCallback devlistener) {
    }

    @Override
    public final void getChargeHistory(Context context, DevCallback devlistener) {
    }

    @Override
    public final void listFolder(Context context, String path, int pageSize, int pageNo, DevCallback devlistener) {
    }

    @Override
    public final void setWifiSettings(Context context, String ssid, String password, DevCallback devlistener) {
    }

    @Override
    public final void setUsbState(Context context, JDevChargeInfo.UsbState usbState, DevCallback devlistener) {
    }

    @Override
    public final DevTask createTask(JFile jfile) {
        return null;
    }

    @Override
    public final DevTask createUploadTask(JFile jfile) {
        return null;
    }

    @Override
    public final void flashFirmware(DevCallback devlistener) {
    }

    @Override
    public final void findFile(JFile jfile, DevCallback devlistener) {
    }

    @Override
    public final String getDataDir() {
        // Appends dooao and a separator to the parent's data directory with nothing between them,
        // so the result nests only if the parent path ends in a separator; for example a parent
        // value of /x/ gives /x/dooao/.
        String s = super.getDataDir() + "dooao" + File.separator;
        File file = new File(s);
        // The directory is created only when missing; the mkdirs result is not checked, so the
        // path is returned even if creation fails.
        if (!file.exists()) {
            file.mkdirs();
        }
        return s;
    }

    @Override
    public final String getShareRoot() {
        // There is no device, so there is no share root.
        return null;
    }

    @Override
    public final String getShareFolder(int fileType) {
        // Every file type maps to null.
        return null;
    }

    @Override
    public final void syncTime(DevCallback devlistener) {
    }

    @Override
    public final void deleteFile(JFile jfile, DevCallback devlistener) {
    }
}
