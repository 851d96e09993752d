/*
 * Runnable that puts the fragment's loading view into its error state when the loader has no
 * files, and shows the content otherwise.
 */
package com.jd.battery.file;

final class ErrorOrContentUpdater
    implements Runnable
{

    ErrorOrContentUpdater(FileSetFragment filesetfragment)
    {
        fragment = filesetfragment;
    }

    public final void run()
    {
        if (fragment.loader.getFiles().isEmpty())
        {
            fragment.loadingView.switchToErr();
        } else
        {
            fragment.loadingView.switchToContent();
        }
    }

    private FileSetFragment fragment;
}
