package com.jd.battery.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.jd.battery.utils.ToastUtils;

import java.io.File;

/**
 * 0: one more file found by the scan (the File) is listed; 1: an upload was started with nothing
 * chosen.
 */
final class UploadFromFilesHandler extends Handler {

	private final UploadFromFilesActivity activity;

	UploadFromFilesHandler(UploadFromFilesActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 0) {
			activity.files.add((File) msg.obj);
			activity.adapter.notifyDataSetChanged();
		} else if (msg.what == 1) {
			ToastUtils.show2("请选择上传文件");
		}
	}
}
