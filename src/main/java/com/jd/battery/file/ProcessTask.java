/*
 * Runnable posted through LoadHandler that merges the next queued batch of a FileListLoader.
 */
package com.jd.battery.file;

final class ProcessTask
    implements Runnable
{

    ProcessTask(FileListLoader filelistloader)
    {
        loader = filelistloader;
    }

    public final void run()
    {
        loader.processPending();
    }

    private FileListLoader loader;
}
