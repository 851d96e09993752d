package com.jd.battery.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.jd.battery.utils.ToastUtils;

/**
 * The upload pickers' handlers: 0 shows what was loaded (msg.obj); 1: an upload was started with
 * nothing chosen.
 */
abstract class UploadPickerHandler extends Handler {

	UploadPickerHandler() {
		super(Looper.getMainLooper());
	}

	abstract void loaded(Object obj);

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 0) {
			loaded(msg.obj);
		} else if (msg.what == 1) {
			ToastUtils.show2("请选择上传文件");
		}
	}
}
