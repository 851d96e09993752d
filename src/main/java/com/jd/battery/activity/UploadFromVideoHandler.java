package com.jd.battery.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.jd.battery.JDBaseActivity;
import com.jd.battery.utils.ToastUtils;

import java.io.File;
import java.util.List;

/**
 * 0: the loaded videos (List of File) are shown, or the empty view; 1: an upload was started with
 * nothing chosen.
 */
final class UploadFromVideoHandler extends Handler {

	private final UploadFromVideoActivity activity;

	UploadFromVideoHandler(UploadFromVideoActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 0) {
			activity.videoFiles.clear();
			activity.videoFiles.addAll((List<File>) msg.obj);
			activity.videoAdapter.notifyDataSetChanged();
			JDBaseActivity.dismissProgressDialog();
			activity.emptyLayout.setVisibility(activity.videoFiles.isEmpty() ? View.VISIBLE : View.GONE);
		} else if (msg.what == 1) {
			ToastUtils.show2("请选择上传文件");
		}
	}
}
