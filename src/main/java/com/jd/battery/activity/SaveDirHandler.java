/*
 * Turns the answer of a new-folder request into a message for ChooseUploadPathActivity's handler:
 * what 1 with the folder name on success, what 3 with the name and error text on failure.
 */
package com.jd.battery.activity;

import com.jd.battery.http.JsonCallback;
import com.jd.battery.json.DataMap;

/**
 * Answer of the new-folder request of ChooseUploadPathActivity.
 */
final class SaveDirHandler implements JsonCallback {

	private final ChooseUploadPathActivity activity;
	private final String folderName;

	SaveDirHandler(ChooseUploadPathActivity activity, String folderName) {
		this.activity = activity;
		this.folderName = folderName;
	}

	@Override
	public void onSuccess(DataMap result) {
		activity.handler.obtainMessage(1, folderName).sendToTarget();
	}

	@Override
	public void onError(int errorCode, String errorInfo) {
		// Example: folder "docs" with error text "exists" sends "docs: exists".
		activity.handler.obtainMessage(3, folderName + ": " + errorInfo).sendToTarget();
	}
}
