package com.jd.battery.activity;

/**
 * Signed in: the shared file is queued for upload and the screen closes.
 */
final class UploadAfterLoginCallback implements Runnable {

	private final UploadShareFileActivity activity;

	UploadAfterLoginCallback(UploadShareFileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		UploadShareFileActivity.uploadSharedFile(activity);
		activity.finish();
	}
}
