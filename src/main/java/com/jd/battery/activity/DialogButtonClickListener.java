/*
 * Cancel on FileStoreAcitivity's download dialog only dismisses loadingDialog; nothing is cleared
 * here.
 */
package com.jd.battery.activity;

import android.view.View;

/**
 * The cancel button of FileStoreAcitivity's download dialog.
 */
final class DialogButtonClickListener implements View.OnClickListener {

	private final FileStoreAcitivity activity;

	DialogButtonClickListener(FileStoreAcitivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loadingDialog.dismiss();
	}
}
