/*
 * Runs the shared count update on UploadFromMusicActivity's upload and select buttons.
 */
package com.jd.battery.activity;

final class UploadFromMusicCountRunnable extends UploadFromAllCountRunnable {

	UploadFromMusicCountRunnable(UploadFromMusicActivity activity, int count) {
		super(activity.uploadButton, activity.selectButton, count);
	}
}
