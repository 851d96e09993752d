/*
 * Prompt shown when native decoding returns null. Its positive button opens the download page and
 * exits the application, and it swallows every key.
 */
package com.jd.battery.api;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;

import com.jd.battery.JDApplication;
import com.jd.battery.JDBaseActivity;
import com.jd.battery.log.LogFlags;

final class DownloadPromptListener extends PromptDialog {

    final JDBaseActivity activity;

    DownloadPromptListener(JDBaseActivity activity) {
        this.activity = activity;
    }

    /**
     * 提供的是提升功能
     * 选择了提升后不可再回到本应用进行操作，整个应用立即退出
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Only the positive button acts; any other button falls through with nothing done.
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                if (LogFlags.infoEnabled)
                    LogFlags.logInfo();
                Uri uri = Uri.parse("http://m.example/download/downApp.html");
                Intent appstoreIntent = new Intent(Intent.ACTION_VIEW, uri);
                // The view intent is started before exit is called, so the page opens even though
                // the application then closes.
                JDBaseActivity.startActivityForResultSafely(activity, appstoreIntent);
                JDApplication.getInstance().exit();
                break;
        }
    }

    /**
     * Returning true marks every key as handled, so keys such as back do not reach the dialog's
     * default handling.
     */
    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return true;
    }
}
