/*
 * Puts the transfer dialog into its finished state on the UI thread: it hides the size line, shows
 * the message as the title and calls the listener's onCancel.
 */
package com.jd.battery.file;

import android.view.View;

import com.jd.battery.R;

final class ErrorMessageRunnable implements Runnable {
	final FileTransDialog dialog;
	final String message;

	ErrorMessageRunnable(FileTransDialog dialog, String message) {
		this.dialog = dialog;
		this.message = message;
	}

	public final void run() {
		dialog.sizeText.setVisibility(View.GONE);
		// The close label makes the dialog's next cancel() dismiss it instead of asking to stop.
		dialog.actionButton.setText(dialog.getContext().getString(R.string.trans_close));
		dialog.titleText.setText(message);
		if (dialog.listener != null) {
			dialog.listener.onCancel();
		}
	}
}
