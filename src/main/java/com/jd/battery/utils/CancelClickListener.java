/*
 * Cancel-button handler for the download dialog; a click only cancels the dialog.
 */
package com.jd.battery.utils;

import android.content.DialogInterface;

/**
 * 点击取消按钮监听器
 */
final class CancelClickListener implements DialogInterface.OnClickListener {
	final ApkDownloader downloader;

	CancelClickListener(ApkDownloader downloader) {
		this.downloader = downloader;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
