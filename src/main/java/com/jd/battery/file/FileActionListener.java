/*
 * Callbacks from the transfer dialog for each deleted file, and for when the batch stops or ends.
 */
package com.jd.battery.file;

public interface FileActionListener {
	void onDeleted(JFile file);

	void onCancel();
}
