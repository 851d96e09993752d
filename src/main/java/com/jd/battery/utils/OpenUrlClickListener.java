/*
 * OK-button handler for the download dialog: it parses the downloader's url into a Uri and starts
 * an ACTION_VIEW activity from the downloader's context.
 */
package com.jd.battery.utils;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * 点击确认按钮监听器
 */
final class OpenUrlClickListener implements DialogInterface.OnClickListener {
	final ApkDownloader downloader;

	OpenUrlClickListener(ApkDownloader downloader) {
		this.downloader = downloader;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Uri uri = Uri.parse(downloader.url);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		downloader.context.startActivity(intent);
	}
}
