/*
 * Shows a modal dialog that either asks for a line of text or asks the user to confirm a message,
 * then hands the result to an InputCallback. The private constructor leaves showInputDialog as the
 * way to build one. onCreate inflates the layout and attaches InputClickListener to the confirm
 * button and InputTextWatcher to the field, and both read this dialog's package-private fields.
 */
package com.jd.battery.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.jd.battery.R;

public final class InputDialog extends Dialog {
    InputCallback callback;
    Context context;
    EditText inputView;
    boolean inputRequired;

    private InputDialog(Context context, String message, boolean inputRequired, InputCallback callback) {
        super(context, R.style.InputDialogTheme);
        this.context = context;
        this.message = message;
        this.inputRequired = inputRequired;
        this.callback = callback;
    }

    public static void showInputDialog(Context context, String message, boolean inputRequired, InputCallback callback) {
        Dialog dialog = new InputDialog(context, message, inputRequired, callback);
        // Touches outside the window do not cancel the dialog.
        dialog.setCanceledOnTouchOutside(false);
        // Window flag 0x20000 is WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM; it is cleared
        // before showing.
        dialog.getWindow().clearFlags(0x20000);
        dialog.show();
    }

    private View.OnClickListener confirmListener;
    private String message;
    private TextView messageView;

    @Override
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        confirmListener = new InputClickListener(this);
        View view = View.inflate(getContext(), R.layout.layout_dialog, null);
        setContentView(view);
        titleView = (TextView) view.findViewById(R.id.tv_dialog_title);
        confirmButton = (Button) view.findViewById(R.id.btn_decide);
        inputView = (EditText) view.findViewById(R.id.et_dialog_input);
        messageView = (TextView) view.findViewById(R.id.tv_dialog_content);
        // In input mode the field shows and the body holds a fixed prompt; otherwise the field is
        // removed from layout and the body reads the confirm string, a space and the message.
        inputView.setVisibility(inputRequired ? 0 : 8);
        messageView.setText(inputRequired ? context.getString(R.string.localization_dialog_text) : (new StringBuilder())
                .append(context.getString(R.string.localization_sure)).append(" ").append(message).toString());
        // The title shows the message in both modes.
        titleView.setText(message);
        confirmButton.setOnClickListener(confirmListener);
        inputView.addTextChangedListener(new InputTextWatcher(this));
    }

    private TextView titleView;
    private Button confirmButton;
}
