package com.jd.battery.activity;

import com.jd.battery.view.UploadDialog;

/**
 * OK: the shared file is uploaded once signed in; cancel closes the screen.
 */
final class UploadDialogCallback implements UploadDialog.Callback {

	private final UploadShareFileActivity activity;

	UploadDialogCallback(UploadShareFileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirm() {
		activity.runWithLogin(new UploadAfterLoginCallback(activity));
	}

	@Override
	public void onCancel() {
		activity.finish();
	}
}
