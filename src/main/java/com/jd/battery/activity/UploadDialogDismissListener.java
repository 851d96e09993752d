package com.jd.battery.activity;

import android.content.DialogInterface;

/**
 * The share screen has no view of its own: it closes with its dialog.
 */
final class UploadDialogDismissListener implements DialogInterface.OnDismissListener {

	private final UploadShareFileActivity activity;

	UploadDialogDismissListener(UploadShareFileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		activity.finish();
	}
}
