package com.jd.battery.http;

import com.jd.battery.json.DataMap;

/**
 * Reply of a JsonHttpClient request, called on the request thread.
 */
public interface JsonCallback {
	/** status 0: the "result" object (empty when absent) */
	void onSuccess(DataMap result);

	/** another status: error.errorCode and error.errorInfo; a failed request gives -1 */
	void onError(int errorCode, String errorInfo);
}
