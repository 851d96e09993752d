package com.jd.battery.http;

import com.jd.battery.domain.JDFile;

/**
 * Listener of the transfers a screen starts (set with HttpTransmissionService.setListener).
 */
public interface TransferCallback {
	void onTransferAdded(JDFile file);

	void onTransferFailed(JDFile file, int errorCode, String failedReason);

	void onTransferFinished(JDFile file);
}
