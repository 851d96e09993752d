package com.jd.battery.file;

import android.content.Context;
import android.text.TextUtils;

import com.jd.battery.dev.DevCallback;
import com.jd.battery.dev.DevManager;
import com.jd.battery.dev.DevState;
import com.jd.battery.dev.DeviceManager;

public final class DeviceFileLoader extends FileListLoader
{

    public DeviceFileLoader(Context context, String path, int pageSize)
    {
        // A reply shorter than pageSize marks the last page.
        super(pageSize);
        this.path = path;
        this.context = context;
    }

    /**
     * An empty path completes with null. Until the device is logged in, it fails without sending a
     * request. Otherwise the result comes back through DeviceLoadCallback.
     */
    public final void loadPage(int pageSize, int pageIndex)
    {
        if (TextUtils.isEmpty(path))
        {
            onLoadComplete(null);
            return;
        }
        if (DeviceManager.getInstance().getState() != DevState.LOGINED)
        {
            onLoadFailed();
        } else
        {
            DevCallback devcallback = new DeviceLoadCallback(this);
            DevManager.getInstance().listFolder(context, path, pageSize, pageIndex, devcallback);
        }
    }

    private String path;
    private Context context;
}
