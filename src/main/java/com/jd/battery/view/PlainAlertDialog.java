/*
 * Alert dialog whose whole content is the plain alert layout, inflated and set in onCreate; the
 * constructor also keeps the given Context in a private field.
 */
package com.jd.battery.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.jd.battery.R;

public final class PlainAlertDialog extends AlertDialog {
    public PlainAlertDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(View.inflate(getContext(), R.layout.layout_plain_alert_dialog, null));
    }

    private Context context;
}
