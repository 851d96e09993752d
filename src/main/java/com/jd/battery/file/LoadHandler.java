/*
 * Handler that FileListLoader posts ProcessTask runnables to; it runs them on the looper of the
 * thread that built the loader.
 */
package com.jd.battery.file;

import android.os.Handler;
import android.os.Message;

final class LoadHandler extends Handler
{

    LoadHandler(FileListLoader filelistloader)
    {
        loader = filelistloader;
    }

    public final void handleMessage(Message message)
    {
        super.handleMessage(message);
    }

    private FileListLoader loader;
}
