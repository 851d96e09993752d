package com.jd.battery.file;

import android.content.DialogInterface;

import com.jd.battery.R;

final class DialogMessageListener
    implements android.content.DialogInterface.OnClickListener
{

    DialogMessageListener(FileTransDialog filetransdialog)
    {
        dialog = filetransdialog;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        // Shows the check_internet string through the dialog's static helper; the button index is
        // ignored.
        dialog.loadNextOrFinish(dialog.getContext().getString(R.string.check_internet));
    }

    private FileTransDialog dialog;
}
