/*
 * Handles the confirm button of an InputDialog: when input is required and the field is empty it
 * shows a prompt toast, otherwise it passes the text to the dialog's callback and closes the
 * dialog.
 */
package com.jd.battery.view;

import android.text.TextUtils;
import android.view.View;

import com.jd.battery.R;
import com.jd.battery.utils.ToastUtils;

final class InputClickListener implements android.view.View.OnClickListener {

    InputClickListener(InputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.btn_decide:
            if (TextUtils.isEmpty(dialog.inputView.getText().toString()) && dialog.inputRequired) {
                ToastUtils.show2(dialog.context.getString(R.string.input_prompt));
            } else {
                dialog.callback.onSubmit(dialog.inputView.getText().toString());
                dialog.dismiss();
            }
            break;
        }
    }

    final InputDialog dialog;
}
