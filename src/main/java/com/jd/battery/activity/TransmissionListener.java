/*
 * Transfer callback for FileStoreAcitivity's download dialog: progress of the selected file is
 * stored and drawn on the UI thread, and each state change asks uiHandler (message 101) to
 * refresh.
 */
package com.jd.battery.activity;

import com.jd.battery.domain.JDFile;
import com.jd.battery.http.transfer.TransmissionCallback;

/**
 * Shows the progress of the file FileStoreAcitivity's download dialog waits for.
 */
final class TransmissionListener implements TransmissionCallback, Runnable {

	private final FileStoreAcitivity activity;
	/**
	 * Volatile so run on the UI thread sees the file last stored by onProgress.
	 */
	private volatile JDFile file;

	TransmissionListener(FileStoreAcitivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgress(JDFile file) {
		if (file.equals(activity.selectedFile)) {
			this.file = file;
			activity.runOnUiThread(this);
		}
	}

	@Override
	public void onTransmissionStateChanged(boolean transferring) {
		activity.uiHandler.sendEmptyMessage(101);
	}

	@Override
	public void run() {
		JDFile f = file;
		if (activity.loadProgress != null && f != null && f.getFileLength() > 0) {
			// Example: 250 of 1000 bytes gives 25; the length check above rules out dividing by
			// zero.
			int percent = (int) (f.getDownloadedLength() * 100 / f.getFileLength());
			activity.loadProgress.setProgress(percent);
			activity.dialogStatusText.setText("正在加载 " + percent + "%");
		}
	}
}
