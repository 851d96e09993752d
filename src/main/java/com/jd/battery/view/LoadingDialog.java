/*
 * Shows a non-cancelable progress dialog whose content is a LoadingView switched to its loading
 * state. The back key instead dismisses the shared progress dialog held by JDBaseActivity when one
 * exists, and falls through to normal key handling when none does.
 */
package com.jd.battery.view;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.KeyEvent;

import com.jd.battery.JDBaseActivity;

public final class LoadingDialog extends ProgressDialog {
    public LoadingDialog(android.content.Context context) {
        super(context);
    }

    @Override
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LoadingView loadingView = new LoadingView(getContext());
        loadingView.switchToLoading();
        setContentView(loadingView);
        setCancelable(false);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        switch (keyCode) {
        // Key code 4 is KeyEvent.KEYCODE_BACK.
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
