/*
 * Dialog button handler that pauses the FileTransDialog's transfer, whatever button index or
 * dialog interface it receives.
 */
package com.jd.battery.file;

import android.content.DialogInterface;

final class DialogCancelListener
    implements android.content.DialogInterface.OnClickListener
{

    DialogCancelListener(FileTransDialog filetransdialog)
    {
        dialog = filetransdialog;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        dialog.pause();
    }

    private FileTransDialog dialog;
}
