package com.jd.battery.dev;

import android.content.Context;
import android.text.TextUtils;

import com.jd.battery.dev.batt.JDevChargeInfo.UsbState;
import com.jd.battery.file.JFile;
import com.wd.jnibean.receivestruct.receivewifinetstruct.ApInfo;

/**
 * Facade over the provider of the logged-in connector. Until ManagerStateListener sets _delegate,
 * void calls are dropped and value calls return null.
 */
public final class DevManager extends DevProvider {

    /**
     * Package-private so that ManagerStateListener can assign it on LOGINED.
     */
    DevProvider _delegate;
    private StateListener stateListener = new ManagerStateListener(this);

    private DevManager() { }
    private static DevManager instance = new DevManager();
    public static DevManager getInstance() {
        return instance;
    }

    /**
     * Must be called for _delegate to ever be set. The same listener instance is used, so
     * unregister removes it.
     */
    public final void registerStateListener() {
        DeviceManager.getInstance().addListener(this.stateListener);
    }

    public final void unregisterStateListener() {
        DeviceManager.getInstance().removeListener(this.stateListener);
    }

    /**
     * Returns null before login, so callers must check. The same holds for the other
     * value-returning calls.
     */
    @Override
    public final DevTask createTask(JFile file) {
        return (null == _delegate) ? null : _delegate.createTask(file);
    }

    @Override
    public final DevTask createTaskWithListener(JFile file, DevCallback listener) {
        return (null == _delegate) ? null : _delegate.createTaskWithListener(file, listener);
    }

    @Override
    public final String getErrorMessage(int errCode) {
        return (null == _delegate) ? null : _delegate.getErrorMessage(errCode);
    }

    @Override
    public final DevTask loadTask(JFile file) {
        return (null == _delegate) ? null : _delegate.loadTask(file);
    }
    /**
     * Arguments pass through by position; DevProvider names them physicLink, devType and timeout.
     */
    @Override
    public final void requestDevice(Context context, int hashcode, int intHashCode,  int type, DevCallback listener) {
        if (null != _delegate) {
            _delegate.requestDevice(context, hashcode, intHashCode, type, listener);
        }
    }

    @Override
    public final void setUsbState(Context context, UsbState usbState, DevCallback listener) {
        if (null != _delegate) {
            _delegate.setUsbState(context, usbState, listener);
        }
    }

    @Override
    public final void initDevice(Context context, DevCallback devCallback) {
        if (null != _delegate) {
            _delegate.initDevice(context, devCallback);
        }
    }

    @Override
    public final void loginDevice(Context context, String addr, int hashCode, int type, DevCallback listener) {
        if (null != _delegate) {
            _delegate.loginDevice(context, addr, hashCode, type, listener);
        }
    }

    @Override
    public final void loginWithPassword(Context context, String userName, String password, DevCallback listener) {
        if (null != _delegate) {
            _delegate.loginWithPassword(context, userName, password, listener);
        }
    }

    /**
     * As with every call here, a listener added before login is dropped, not kept for the later
     * provider.
     */
    @Override
    public final void addDevListener(DevCallback callback) {
        if (null != _delegate) {
            _delegate.addDevListener(callback);
        }
    }

    @Override
    public final void connectAp(ApInfo apInfo, DevCallback listener) {
        if (null != _delegate) {
            _delegate.connectAp(apInfo, listener);
        }
    }

    @Override
    public final void disconnect(Context context, DevCallback callback) {
        if (null != _delegate) {
            _delegate.disconnect(context, callback);
        }
    }

    @Override
    public final void removeDevListener(DevCallback callback) {
        if (null != _delegate) {
            _delegate.removeDevListener(callback);
        }
    }

    @Override
    public final void uploadFile(JFile file, DevCallback listener) {
        if (null != _delegate) {
            _delegate.uploadFile(file, listener);
        }
    }

    @Override
    public final void checkConnection(Context context, DevCallback listener) {
        if (null != _delegate) {
            _delegate.checkConnection(context, listener);
        }
    }

    @Override
    public final void addStateListener(DevCallback callback) {
        if (null != _delegate) {
            _delegate.addStateListener(callback);
        }
    }

    @Override
    public final void downloadFile(JFile file, DevCallback listener) {
        if (null != _delegate) {
            _delegate.downloadFile(file, listener);
        }
    }

    @Override
    public final String getDeviceId() {
        return (null != _delegate) ? _delegate.getDeviceId() : null;
    }

    @Override
    public final void scanDevices(DevCallback callback) {
        if (null != _delegate) {
            _delegate.scanDevices(callback);
        }
    }

    /**
     * Falls back to the default external-storage directory when there is no provider or it returns
     * an empty path.
     */
    @Override
    public final String getDataDir() {
        String path = null;
        if (null != _delegate) {
            path = _delegate.getDataDir();
        }

        if (TextUtils.isEmpty(path)) {
            path = super.getDataDir();
        }
        return path;
    }

    @Override
    public final void stopScan(DevCallback callback) {
        if (null != _delegate) {
            _delegate.stopScan(callback);
        }
    }

    @Override
    public final void cancelScan(DevCallback callback) {
        if (null != _delegate) {
            _delegate.cancelScan(callback);
        }
    }
}
