/*
 * OK handler for the oversize-upload warning. The large files were already removed, so
 * startTransfer goes on with the rest.
 */
package com.jd.battery.file;

import android.content.DialogInterface;

final class OversizeConfirmListener implements DialogInterface.OnClickListener {
	final FileTransDialog dialog;

	OversizeConfirmListener(FileTransDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		this.dialog.startTransfer();
	}
}
