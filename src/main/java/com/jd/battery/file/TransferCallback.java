/*
 * Handles the result of the pre-upload DevManager.findFile check. Failure or exception goes
 * straight to runTransfer and progress is ignored. Success asks whether to upload anyway
 * (RetryTransferListener) or skip to the next file (CompleteListener).
 */
package com.jd.battery.file;

import com.jd.battery.R;
import com.jd.battery.dev.DevCallback;

final class TransferCallback implements DevCallback {
	final FileTransDialog dialog;
	final JFile file;

	TransferCallback(FileTransDialog dialog, JFile file) {
		this.dialog = dialog;
		this.file = file;
	}

	@Override
	public void onFail(int errorCode) {
		dialog.runTransfer(file);
	}

	@Override
	public void onProgress(int progress, int total) {
	}

	@Override
	public void onException(Exception dex) {
		dialog.runTransfer(file);
	}

	@Override
	public void onSuccess(Object result) {
		dialog.showDialog("", String.format(dialog.getContext().getString(R.string.trans_file_exists), file.getName()),
				new RetryTransferListener(this), new CompleteListener(this));
	}
}
