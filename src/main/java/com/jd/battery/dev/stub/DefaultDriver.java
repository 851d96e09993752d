package com.jd.battery.dev.stub;

import android.content.Context;

import com.jd.battery.dev.DevCallback;
import com.jd.battery.dev.DevProvider;
import com.jd.battery.dev.DevTask;
import com.jd.battery.dev.batt.JDevChargeInfo;
import com.jd.battery.file.JFile;
import com.wd.jnibean.receivestruct.receivewifinetstruct.ApInfo;

import java.io.File;

/**
 * Provider whose operations all do nothing. The callbacks passed in are never invoked, so a caller
 * waiting on one gets no result.
 */
public final class DefaultDriver extends DevProvider {

    public DefaultDriver() {
    }

    @Override
    public final void addDevListener(DevCallback devlistener) {
    }

    @Override
    public final void removeDevListener(DevCallback devlistener) {
    }

    @Override
    public final void cancelScan(DevCallback devlistener) {
    }

    @Override
    public final void connectAp(ApInfo apinfo, DevCallback devlistener) {
    }

    /**
     * Returns null, so callers must check the task before using it.
     */
    @Override
    public final DevTask createTaskWithListener(JFile jfile, DevCallback devlistener) {
        return null;
    }

    @Override
    public final void initDevice(Context context, DevCallback devlistener) {
    }

    @Override
    public final void requestDevice(Context context, int i, int j, int k, DevCallback devlistener) {
    }

    @Override
    public final void stopScan(DevCallback devlistener) {
    }

    @Override
    public final void checkConnection(Context context, DevCallback devlistener) {
    }

    @Override
    public final void disconnect(Context context, DevCallback devlistener) {
    }

    @Override
    public final void loginDevice(Context context, String s, int i, int j, DevCallback devlistener) {
    }

    @Override
    public final void loginWithPassword(Context context, String s, String s1, DevCallback devlistener) {
    }

    @Override
    public final void setUsbState(Context context, JDevChargeInfo.UsbState usbState, DevCallback devlistener) {
    }

    /**
     * Returns null, like the other task factories here.
     */
    @Override
    public final DevTask createTask(JFile jfile) {
        return null;
    }

    @Override
    public final DevTask loadTask(JFile jfile) {
        return null;
    }

    @Override
    public final void addStateListener(DevCallback devlistener) {
    }

    @Override
    public final void downloadFile(JFile jfile, DevCallback devlistener) {
    }

    @Override
    public final String getDataDir() {
        // Adds "dooao" and a separator to the base directory. For example, "/base/" becomes
        // "/base/dooao/" when the base already ends with a separator.
        String s = super.getDataDir() + "dooao" + File.separator;
        File file = new File(s);
        if (!file.exists()) {
            // The path is returned whether or not mkdirs succeeds. The existence check repeats on
            // every call.
            file.mkdirs();
        }
        return s;
    }

    @Override
    public final String getDeviceId() {
        // There is no device, so the id is null.
        return null;
    }

    @Override
    public final String getErrorMessage(int i) {
        // Every error code maps to null.
        return null;
    }

    @Override
    public final void scanDevices(DevCallback devlistener) {
    }

    @Override
    public final void uploadFile(JFile jfile, DevCallback devlistener) {
    }
}
