/*
 * Cancel on the large-file warning clears FileStoreAcitivity's chosen file and closes the warning,
 * so nothing is downloaded.
 */
package com.jd.battery.activity;

import android.content.DialogInterface;

/**
 * Cancel on the large-file warning drops the choice.
 */
final class NegativeClickListener implements DialogInterface.OnClickListener {

	private final FileStoreAcitivity activity;

	NegativeClickListener(FileStoreAcitivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.selectedFile = null;
		dialog.dismiss();
	}
}
