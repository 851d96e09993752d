/*
 * Shows a short toast with the given text using the application context; call it from a thread
 * with a Looper, normally the main thread.
 */
package com.jd.battery.utils;

import android.content.Context;
import android.widget.Toast;

import com.jd.battery.JDApplication;

public final class ToastUtils {

    public static void show2(String content) {
        Context context = JDApplication.getInstance();
        Toast.makeText(context, content, Toast.LENGTH_SHORT).show();
    }

}
