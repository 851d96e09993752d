/*
 * Background thread that runs one FileListLoader load step and then ends; startLoad creates a new
 * one each time.
 */
package com.jd.battery.file;

final class LoadThread extends Thread
{

    LoadThread(FileListLoader filelistloader)
    {
        loader = filelistloader;
    }

    public final void run()
    {
        super.run();
        loader.runLoadTask();
    }

    private FileListLoader loader;
}
