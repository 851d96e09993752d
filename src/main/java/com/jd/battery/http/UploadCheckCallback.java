/*
 * Handles the checkUploadFile reply for one photo: the reply becomes the file's upload detail, and
 * its status decides the next step. An uploaded photo is recorded in UploadHistory under jmd; one
 * still uploading goes to HttpTransmissionService.uploadFile with the given uploader. Any other
 * status is ignored.
 */
package com.jd.battery.http;

import com.jd.battery.db.UploadHistory;
import com.jd.battery.domain.JDFile;
import com.jd.battery.domain.UploadFileDetail;
import com.jd.battery.http.upload.FileUploader;
import com.jd.battery.json.DataMap;
import com.jd.battery.log.LogFlags;

/**
 * Reply of checkUploadFile for an album photo: already there → recorded; else uploaded.
 */
final class UploadCheckCallback implements JsonCallback {

	final HttpTransmissionService service;
	final FileUploader uploader;
	final JDFile file;
	final String jmd;

	UploadCheckCallback(HttpTransmissionService service, FileUploader uploader, JDFile file, String jmd) {
		this.service = service;
		this.uploader = uploader;
		this.file = file;
		this.jmd = jmd;
	}

	@Override
	public void onSuccess(DataMap result) {
		file.setUploadFileDetail(result);
		int status = file.getUploadFileDetail().getStatus();
		if (status == UploadFileDetail.UPLOADED) {
			UploadHistory.add(jmd, file.getUploadFilePath());
		} else if (status == UploadFileDetail.UOLOADING) {
			HttpTransmissionService.uploadFile(service, uploader, file);
		}
	}

	@Override
	public void onError(int errorCode, String errorInfo) {
		// Failures are only logged; the photo is neither recorded nor uploaded.
		LogFlags.logError();
	}
}
