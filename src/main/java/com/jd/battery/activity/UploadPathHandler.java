package com.jd.battery.activity;

import android.os.Handler;
import android.os.Message;

import com.jd.battery.utils.ToastUtils;

/**
 * ChooseUploadPathActivity's messages: 1 a folder was made (obj: its name), the list reloads;
 * 2 no local files were handed in, the screen closes; 3 a request failed (obj: the reason).
 */
final class UploadPathHandler extends Handler {

	private final ChooseUploadPathActivity activity;

	UploadPathHandler(ChooseUploadPathActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			ChooseUploadPathActivity.openFolder(activity, activity.currentFile);
			break;
		case 2:
			ToastUtils.show2("请选择上传文件");
			activity.finish();
			break;
		case 3:
			ToastUtils.show2(String.valueOf(msg.obj));
			break;
		default:
			break;
		}
	}
}
