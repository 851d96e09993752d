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
        // Skips this file, like CompleteListener does for uploads; the button index is ignored.
        dialog.loadNextOrFinish(dialog.getContext().getString(R.string.trans_done));
    }

    private FileTransDialog dialog;
}
