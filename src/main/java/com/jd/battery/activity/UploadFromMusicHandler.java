package com.jd.battery.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.jd.battery.JDBaseActivity;
import com.jd.battery.utils.ToastUtils;

/**
 * 0: the loaded music (musicFiles) is shown in the list (files); 1: an upload was started with
 * nothing chosen.
 */
final class UploadFromMusicHandler extends Handler {

	private final UploadFromMusicActivity activity;

	UploadFromMusicHandler(UploadFromMusicActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 0) {
			activity.files.clear();
			activity.files.addAll(activity.musicFiles);
			activity.adapter.notifyDataSetChanged();
			JDBaseActivity.dismissProgressDialog();
		} else if (msg.what == 1) {
			ToastUtils.show2("请选择上传文件");
		}
	}
}
