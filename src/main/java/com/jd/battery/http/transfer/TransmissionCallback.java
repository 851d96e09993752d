package com.jd.battery.http.transfer;

import com.jd.battery.domain.JDFile;

/**
 * Progress listener of the transfer list (set with HttpTransmissionService.setCallback).
 */
public interface TransmissionCallback {
	/** a file's state or progress changed */
	void onProgress(JDFile file);

	/** whether any file is still being transferred */
	void onTransmissionStateChanged(boolean transferring);
}
