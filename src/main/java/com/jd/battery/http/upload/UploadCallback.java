package com.jd.battery.http.upload;

import com.jd.battery.domain.JDFile;

/**
 * Progress and result of FileUploader.upload.
 */
public interface UploadCallback {
	/** after each block; false stops the upload (no onFinished then) */
	boolean onProgress(JDFile file, long uploadedLength);

	void onFinished(JDFile file, boolean success, String reason);
}
