/*
 * When the download dialog closes, asks HttpTransmissionService to cancel its urgent task unless
 * the saved copy of the chosen file already has the full length.
 */
package com.jd.battery.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.jd.battery.http.HttpTransmissionService;

/**
 * Closing the download dialog before the file is complete stops its download.
 */
final class DialogDismissListener implements DialogInterface.OnDismissListener {

	private final FileStoreAcitivity activity;

	DialogDismissListener(FileStoreAcitivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		// A missing save file has length 0, so it counts as unfinished, as does 300 of 1000 bytes
		// saved; either case sends the cancel.
		if (activity.selectedFile != null && activity.selectedFile.getSaveFile().length() != activity.selectedFile.getFileLength()) {
			Intent intent = new Intent(activity, HttpTransmissionService.class);
			intent.setAction(HttpTransmissionService.ACTION_CANCEL_EMERGENCY_TASK);
			activity.startService(intent);
		}
	}
}
