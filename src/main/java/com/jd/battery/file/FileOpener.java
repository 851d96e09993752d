package com.jd.battery.file;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

/**
 * Opens a file in another app (ACTION_VIEW with the MIME type of its suffix). Returns false when
 * the type is unknown or no app can open it.
 */
public final class FileOpener {

    public static boolean open(Context context, JFile file) {
        String suffix = file.getSuffix();
        String type = suffix == null ? null
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(suffix.substring(1));
        if (type == null) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(file.getUri()), type);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return false;
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
