/*
 * Turns a folder listing reply from DevManager into DeviceFileLoader calls; a fail code and an
 * exception both end as onLoadFailed, and progress reports are dropped.
 */
package com.jd.battery.file;

import com.jd.battery.dev.DevCallback;

import java.util.ArrayList;
import java.util.List;

final class DeviceLoadCallback
    implements DevCallback
{

    DeviceLoadCallback(DeviceFileLoader loader)
    {
        this.loader = loader;
    }

    public final void onFail(int code)
    {
        loader.onLoadFailed();
    }

    public final void onProgress(int progress, int total)
    {
    }

    public final void onException(Exception exception)
    {
        loader.onLoadFailed();
    }

    public final void onSuccess(Object result)
    {
        List list = (List)result;
        // The copy can shrink as already loaded entries are removed, while the original list keeps
        // its size for the last-page test.
        loader.onFilesReceived(new ArrayList<JFile>(list));
        loader.onLoadComplete(list);
    }

    private DeviceFileLoader loader;
}
