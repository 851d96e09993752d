/*
 * Receives the text from the input field when the dialog's confirm button accepts it.
 */
package com.jd.battery.view;

public interface InputCallback {
    void onSubmit(String s);
}
