/*
 * Keeps a FileSetController's file list in step with a loader: each received plain file is added,
 * each removed file is dropped, and the controller's listeners are notified; start, failure and
 * completion are ignored.
 */
package com.jd.battery.file;

import java.util.List;

final class ControllerFileListener
    implements LoadListener
{

    ControllerFileListener(FileSetController filesetcontroller)
    {
        controller = filesetcontroller;
    }

    public final void onLoadStarted()
    {
    }

    public final void onFilesReceived(List<JFile> list)
    {
        for (JFile jfile : list)
        {
            // Directories are skipped here, so a received folder never enters the controller's
            // list through this listener.
            if (!jfile.isDir())
                controller.files.add(jfile);
        }

        controller.notifyListeners();
    }

    public final void onFileRemoved(JFile jfile)
    {
        // Listeners hear only about files the controller actually held.
        if (controller.files.contains(jfile))
        {
            controller.files.remove(jfile);
            controller.notifyListeners();
        }
    }

    public final void onLoadFailed()
    {
    }

    public final void onLoadComplete(List<JFile> list)
    {
    }

    private FileSetController controller;
}
