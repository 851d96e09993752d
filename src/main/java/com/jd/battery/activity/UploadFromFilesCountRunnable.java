/*
 * Runs the shared count update on UploadFromFilesActivity's upload and select buttons.
 */
package com.jd.battery.activity;

final class UploadFromFilesCountRunnable extends UploadFromAllCountRunnable {

	UploadFromFilesCountRunnable(UploadFromFilesActivity activity, int count) {
		super(activity.uploadButton, activity.selectButton, count);
	}
}
