/*
 * The service's wifiOpen and sdCardMounted flags are read on every progress report, so a change
 * the service records shows in the very next answer.
 */
package com.jd.battery.http;

import com.jd.battery.db.UploadHistory;
import com.jd.battery.domain.JDFile;
import com.jd.battery.http.upload.UploadCallback;
import com.jd.battery.log.LogFlags;

/**
 * Album photo upload: goes on while WiFi and the SD card last; a success is recorded.
 */
final class FileUploadCallback implements UploadCallback {

	final HttpTransmissionService service;

	FileUploadCallback(HttpTransmissionService service) {
		this.service = service;
	}

	@Override
	public boolean onProgress(JDFile file, long uploadedLength) {
		// Both flags are read fresh on each call; if either one is false, the answer is false.
		return service.wifiOpen && service.sdCardMounted;
	}

	@Override
	public void onFinished(JDFile file, boolean success, String reason) {
		if (success) {
			// Recording the hash and the path lets UploadHistory.isUploaded find this photo later.
			UploadHistory.add(file.getUploadFileJmd(), file.getUploadFilePath());
			// The static callback may be null; in that case the success is only recorded.
			if (HttpTransmissionService.callback != null) {
				HttpTransmissionService.callback.onProgress(file);
			}
		} else {
			LogFlags.logError();
		}
	}
}
