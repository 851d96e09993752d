/*
 * Swaps the background of the dialog's input field on every text change: the normal drawable while
 * the text is empty, and the invalid drawable once it holds any character.
 */
package com.jd.battery.view;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.jd.battery.R;

final class InputTextWatcher implements TextWatcher {

    InputTextWatcher(InputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void afterTextChanged(Editable editable) {}

    @Override
    public void beforeTextChanged(CharSequence charsequence, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence charsequence, int start, int before, int count) {
        dialog.inputView.setBackgroundResource(TextUtils.isEmpty(charsequence) ? R.drawable.comm_edittext_normal
                : R.drawable.comm_edittext_invalid);
    }

    final InputDialog dialog;
}
