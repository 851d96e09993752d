/*
 * Runnable that shows the short service-error toast for the given activity; it is posted to the UI
 * thread when the native library fails twice.
 */
package com.jd.battery.api;

import android.widget.Toast;

import com.jd.battery.JDBaseActivity;
import com.jd.battery.R;

final class ToastTask   implements Runnable {

    final JDBaseActivity activity;

    ToastTask(JDBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Toast.makeText(activity,R.string.service_error,Toast.LENGTH_SHORT).show();
    }
}
