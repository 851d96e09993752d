/*
 * Click handler for the "file already exists" prompt that skips the current upload, so the
 * transfer dialog moves to its next file with the done hint.
 */
package com.jd.battery.file;

import android.content.DialogInterface;

import com.jd.battery.R;

final class CompleteListener implements DialogInterface.OnClickListener {
	final TransferCallback parent;

	CompleteListener(TransferCallback parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		this.parent.dialog.loadNextOrFinish(this.parent.dialog.getContext()
				.getString(R.string.trans_done));
	}
}
