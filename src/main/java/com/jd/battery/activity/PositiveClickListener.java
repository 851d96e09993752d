/*
 * OK on the large-file warning opens the download dialog for FileStoreAcitivity's chosen file,
 * which stays set, unlike on cancel.
 */
package com.jd.battery.activity;

import android.content.DialogInterface;

/**
 * OK on the large-file warning downloads the file.
 */
final class PositiveClickListener implements DialogInterface.OnClickListener {

	private final FileStoreAcitivity activity;

	PositiveClickListener(FileStoreAcitivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.showDownloadDialog();
	}
}
