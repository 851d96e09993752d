package com.jd.battery.view;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.KeyEvent;

import com.jd.battery.JDBaseActivity;

/**
 * Non-cancelable dialog whose whole content is a LoadingView.
 */
public final class LoadingDialog extends ProgressDialog {
    protected LoadingDialog() {
        super(null);
    }

    @Override
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(new LoadingView(getContext()));
        setCancelable(false);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        switch (keyCode) {
        // Back key (4) goes through JDBaseActivity.dismissProgressDialog, since
        // setCancelable(false) blocks the default cancel.
        case 4:
            if (JDBaseActivity.progressDialog != null) {
                JDBaseActivity.dismissProgressDialog();
                handled = true;
                break;
            }
            // without a progress dialog to dismiss, the key is handled as usual
        default:
            handled = super.onKeyDown(keyCode, event);
            break;
        }
        return handled;
    }

}
