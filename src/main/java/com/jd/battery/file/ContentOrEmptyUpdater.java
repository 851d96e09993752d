/*
 * Runnable that picks between the empty and content states of the fragment's loading view,
 * depending on whether the loader's file list is null or empty.
 */
package com.jd.battery.file;

final class ContentOrEmptyUpdater
    implements Runnable
{

    ContentOrEmptyUpdater(FileSetFragment filesetfragment)
    {
        fragment = filesetfragment;
    }

    public final void run()
    {
        if (fragment.loader.getFiles() == null || fragment.loader.getFiles().isEmpty())
        {
            fragment.loadingView.switchToEmpty();
        } else
        {
            fragment.loadingView.switchToContent();
        }
    }

    private FileSetFragment fragment;
}
