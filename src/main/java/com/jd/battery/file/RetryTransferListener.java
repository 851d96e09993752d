/*
 * Positive handler of the upload "already exists" prompt. It uploads the callback's file anyway
 * through runTransfer.
 */
package com.jd.battery.file;

import android.content.DialogInterface;

final class RetryTransferListener implements DialogInterface.OnClickListener {
	final TransferCallback parent;

	RetryTransferListener(TransferCallback parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		this.parent.dialog.runTransfer(this.parent.file);
	}
}
