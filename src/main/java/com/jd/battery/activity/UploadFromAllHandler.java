package com.jd.battery.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.jd.battery.JDBaseActivity;
import com.jd.battery.utils.ToastUtils;

import java.io.File;
import java.util.List;

/**
 * 0: a folder's listing (List of File) is shown; 1: an upload was started with nothing chosen.
 */
final class UploadFromAllHandler extends Handler {

	private final UploadFromAllActivity activity;

	UploadFromAllHandler(UploadFromAllActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 0) {
			activity.files.clear();
			activity.files.addAll((List<File>) msg.obj);
			activity.adapter.notifyDataSetChanged();
			JDBaseActivity.dismissProgressDialog();
		} else if (msg.what == 1) {
			ToastUtils.show2("请选择上传文件");
		}
	}
}
