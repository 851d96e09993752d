/*
 * The service and the file id are kept only to hand them to an OpenAlbumThread; the reply decides
 * whether that thread starts.
 */
package com.jd.battery.http;

import com.jd.battery.json.DataMap;
import com.jd.battery.log.LogFlags;

/**
 * Reply of getUserSettingStatus: with auto-backup on (status 1) the album is synced.
 */
final class CloudAlbumCallback implements JsonCallback {

	final HttpTransmissionService service;
	final long fileId;

	CloudAlbumCallback(HttpTransmissionService service, long fileId) {
		this.service = service;
		this.fileId = fileId;
	}

	@Override
	public void onSuccess(DataMap result) {
		Integer status = result.getInteger("status");
		// A missing status, or any value other than 1, leaves the album unsynced. Each reply with
		// status 1 starts a new thread.
		if (status != null && status == 1) {
			new OpenAlbumThread(service, "sync_album", fileId).start();
		}
	}

	@Override
	public void onError(int errorCode, String errorInfo) {
		// The error code and the error text are not used.
		LogFlags.logError();
	}
}
