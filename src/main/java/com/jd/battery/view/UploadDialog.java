/*
 * An AlertDialog whose OK and Cancel buttons both report to this object's onClick, which forwards
 * to the Callback set by setCallback. The message names the folder, or a fixed root label when
 * folder.isRootFile() is true.
 */
package com.jd.battery.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.jd.battery.R;
import com.jd.battery.domain.JDFile;

/**
 * Asks whether to upload into the given cloud folder; the callback hears the answer.
 */
public class UploadDialog extends AlertDialog implements DialogInterface.OnClickListener {

	/** The user's answer to the upload question. */
	public interface Callback {
		void onConfirm();

		void onCancel();
	}

	private Callback callback;

	public UploadDialog(Context context, JDFile folder) {
		super(context);
		setTitle(R.string.upload_dialog_title);
		setMessage(context.getString(R.string.upload_dialog_message,
				folder.isRootFile() ? context.getString(R.string.upload_root_folder) : folder.getFileName()));
		setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), this);
		setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), this);
	}

	public void setCallback(Callback callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// With no callback set, a click does nothing beyond the dialog's own dismissal.
		if (callback == null) {
			return;
		}
		// Any button other than positive counts as cancel; closing with back sends no click, so
		// neither method runs.
		if (which == BUTTON_POSITIVE) {
			callback.onConfirm();
		} else {
			callback.onCancel();
		}
	}
}
