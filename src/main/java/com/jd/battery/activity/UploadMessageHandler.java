package com.jd.battery.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.jd.battery.domain.JDFile;
import com.jd.battery.utils.ToastUtils;

/**
 * 0: the launch Intent; its "targetFile" (a cloud folder), when given, becomes the upload target.
 * 2: an upload was started with nothing chosen.
 */
final class UploadMessageHandler extends Handler {

	private final UploadManagerActivity activity;

	UploadMessageHandler(UploadManagerActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 0) {
			JDFile target = (JDFile) ((Intent) msg.obj).getSerializableExtra("targetFile");
			if (target != null) {
				activity.currentFolder = target;
			}
		} else if (msg.what == 2) {
			ToastUtils.show2("请选择上传文件");
		}
	}
}
