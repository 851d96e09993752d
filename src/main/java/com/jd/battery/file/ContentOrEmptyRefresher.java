/*
 * Runnable that shows the fragment's content view when its loader holds files, and the empty view
 * when that list is null or empty.
 */
package com.jd.battery.file;

final class ContentOrEmptyRefresher
    implements Runnable
{

    ContentOrEmptyRefresher(FileSetFragment filesetfragment)
    {
        fragment = filesetfragment;
    }

    public final void run()
    {
        if (fragment.loader.getFiles() == null || fragment.loader.getFiles().isEmpty())
            fragment.loadingView.switchToEmpty();
        else
            fragment.loadingView.switchToContent();
    }

    private FileSetFragment fragment;
}
