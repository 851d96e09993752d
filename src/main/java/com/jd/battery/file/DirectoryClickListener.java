/*
 * Opens a clicked directory's path in the FileFragment; clicks on plain files do nothing here.
 */
package com.jd.battery.file;

final class DirectoryClickListener
    implements OnFileClickListener
{

	DirectoryClickListener(FileFragment filefragment)
    {
        fragment = filefragment;
    }

    public final void onFileClick(JFile jfile)
    {
        if (jfile.isDir())
            fragment.openPath(jfile.getPath());
    }

    private FileFragment fragment;
}
