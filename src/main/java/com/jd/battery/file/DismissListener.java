/*
 * Cancel handler for the stop confirmation that closes only that confirmation.
 */
package com.jd.battery.file;

import android.content.DialogInterface;

final class DismissListener implements DialogInterface.OnClickListener {
	final FileTransDialog dialog;

	DismissListener(FileTransDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The parameter shadows the field, so the clicked confirmation is dismissed and the
		// transfer dialog stays open.
		dialog.dismiss();
	}
}
