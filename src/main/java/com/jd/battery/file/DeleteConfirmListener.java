/*
 * OK handler for the delete confirmation. It starts the batch through startTransfer, which shows
 * the dialog and loads the first file.
 */
package com.jd.battery.file;

import android.content.DialogInterface;

final class DeleteConfirmListener implements DialogInterface.OnClickListener {
	final FileTransDialog dialog;

	DeleteConfirmListener(FileTransDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		this.dialog.startTransfer();
	}
}
