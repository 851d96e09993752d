/*
 * Positive handler used when a download's name already exists locally. It runs the transfer for
 * that file anyway.
 */
package com.jd.battery.file;

import android.content.DialogInterface;

final class ResumeTransferListener implements DialogInterface.OnClickListener {
	final FileTransDialog dialog;
	final JFile file;

	ResumeTransferListener(FileTransDialog dialog, JFile file) {
		this.dialog = dialog;
		this.file = file;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		this.dialog.runTransfer(file);
	}
}
