/*
 * Singleton DevProvider that forwards each operation to _delegate, the provider of the logged-in
 * connector. ManagerStateListener sets _delegate on each LOGINED state, and it only receives
 * states after registerStateListener adds it to DeviceManager. Until then, methods returning a
 * value give null and the others return without calling their callback, so a caller waiting on a
 * reply gets none. getDataDir alone falls back to DevProvider's own directory.
 */
package com.jd.battery.dev;

import android.content.Context;
import android.text.TextUtils;

import com.jd.battery.dev.batt.JDevChargeInfo.UsbState;
import com.jd.battery.file.JFile;
import com.wd.jnibean.receivestruct.receivewifinetstruct.ApInfo;

public final class DevManager extends DevProvider {

    /**
     * Package-visible so ManagerStateListener can assign it; replaced on each LOGINED and never
     * reset by this class.
     */
    DevProvider _delegate;
    /**
     * One listener instance is kept so unregisterStateListener removes the same object that
     * registerStateListener added.
     */
    private StateListener stateListener = new ManagerStateListener(this);

    private DevManager() { }
    /**
     * Created eagerly when the class loads, so getInstance needs no null check.
     */
    private static DevManager instance = new DevManager();
    public static DevManager getInstance() {
        return instance;
    }

    public final void registerStateListener() {
        DeviceManager.getInstance().addListener(this.stateListener);
    }

    public final void unregisterStateListener() {
        DeviceManager.getInstance().removeListener(this.stateListener);
    }

    @Override
    public final DevTask createTask(JFile file) {
        // Null before login; callers must check before starting the task.
        return (null == _delegate) ? null : _delegate.createTask(file);
    }

    @Override
    public final DevTask createTaskWithListener(JFile file, DevCallback listener) {
        return (null == _delegate) ? null : _delegate.createTaskWithListener(file, listener);
    }

    @Override
    public final String getShareFolder(int fileType) {
        return (null == _delegate) ? null : _delegate.getShareFolder(fileType);
    }

    @Override
    public final DevTask createUploadTask(JFile file) {
        return (null == _delegate) ? null : _delegate.createUploadTask(file);
    }
    @Override
    public final void listFilesByType(Context context, int fileType, int pageSize, int pageNo, DevCallback listener) {
        if (null != _delegate) {
            _delegate.listFilesByType(context, fileType, pageSize, pageNo, listener);
        }
    }

    @Override
    public final void setUsbState(Context context, UsbState usbState, DevCallback listener) {
        // Before login the USB state is left unchanged and no reply arrives.
        if (null != _delegate) {
            _delegate.setUsbState(context, usbState, listener);
        }
    }

    @Override
    public final void queryDiskSpace(Context context, DevCallback devCallback) {
        if (null != _delegate) {
            _delegate.queryDiskSpace(context, devCallback);
        }
    }

    @Override
    public final void listFolder(Context context, String path, int pageSize, int pageNo, DevCallback listener) {
        if (null != _delegate) {
            _delegate.listFolder(context, path, pageSize, pageNo, listener);
        }
    }

    @Override
    public final void setWifiSettings(Context context, String ssid, String password, DevCallback listener) {
        if (null != _delegate) {
            _delegate.setWifiSettings(context, ssid, password, listener);
        }
    }

    /**
     * As with every call here, a call made before login is dropped, not kept for the later
     * provider.
     */
    @Override
    public final void getUpdatePartInfo(DevCallback callback) {
        if (null != _delegate) {
            _delegate.getUpdatePartInfo(callback);
        }
    }

    @Override
    public final void connectAp(ApInfo apInfo, DevCallback listener) {
        if (null != _delegate) {
            _delegate.connectAp(apInfo, listener);
        }
    }

    @Override
    public final void getChargeHistory(Context context, DevCallback callback) {
        if (null != _delegate) {
            _delegate.getChargeHistory(context, callback);
        }
    }

    @Override
    public final void getDevInfo(DevCallback callback) {
        if (null != _delegate) {
            _delegate.getDevInfo(callback);
        }
    }

    @Override
    public final void deleteFile(JFile file, DevCallback listener) {
        if (null != _delegate) {
            _delegate.deleteFile(file, listener);
        }
    }

    @Override
    public final void getBatteryInfo(Context context, DevCallback listener) {
        if (null != _delegate) {
            _delegate.getBatteryInfo(context, listener);
        }
    }

    @Override
    public final void flashFirmware(DevCallback callback) {
        if (null != _delegate) {
            _delegate.flashFirmware(callback);
        }
    }

    @Override
    public final void findFile(JFile file, DevCallback listener) {
        if (null != _delegate) {
            _delegate.findFile(file, listener);
        }
    }

    @Override
    public final String getShareRoot() {
        // Null before login, like getShareFolder.
        return (null != _delegate) ? _delegate.getShareRoot() : null;
    }

    @Override
    public final void syncTime(DevCallback callback) {
        // ManagerStateListener syncs time on the delegate directly, not through this method.
        if (null != _delegate) {
            _delegate.syncTime(callback);
        }
    }

    @Override
    public final String getDataDir() {
        String path = null;
        if (null != _delegate) {
            path = _delegate.getDataDir();
        }

        // A null or empty path from the delegate also falls back, so the result is never empty.
        if (TextUtils.isEmpty(path)) {
            path = super.getDataDir();
        }
        return path;
    }

    @Override
    public final void setWifiMode(DevCallback callback) {
        if (null != _delegate) {
            _delegate.setWifiMode(callback);
        }
    }

    @Override
    public final void scanAps(DevCallback callback) {
        if (null != _delegate) {
            _delegate.scanAps(callback);
        }
    }
}
