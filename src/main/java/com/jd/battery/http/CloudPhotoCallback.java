package com.jd.battery.http;

import com.jd.battery.JDApplication;
import com.jd.battery.json.DataMap;
import com.jd.battery.log.LogFlags;

/**
 * Reply of getCloudPhoto: kept in pref "cloud_flag" and merged into the cloud album list.
 */
final class CloudPhotoCallback implements JsonCallback {

	final HttpTransmissionService service;

	CloudPhotoCallback(HttpTransmissionService service) {
		this.service = service;
	}

	@Override
	public void onSuccess(DataMap result) {
		JDApplication.getAppPrefs().edit().putString("cloud_flag", result.toString()).commit();
		HttpTransmissionService.onCloudAlbumLoaded(result);
	}

	@Override
	public void onError(int errorCode, String errorInfo) {
		LogFlags.logError();
	}
}
