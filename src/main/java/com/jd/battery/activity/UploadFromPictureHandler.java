package com.jd.battery.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.jd.battery.domain.UploadItem;
import com.jd.battery.utils.ToastUtils;

import java.util.List;

/**
 * 0: the loaded grid (List of UploadItem) is shown and its picture count kept for select-all;
 * 1: an upload was started with nothing chosen.
 */
final class UploadFromPictureHandler extends Handler {

	private final UploadFromPictureActivity activity;

	UploadFromPictureHandler(UploadFromPictureActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 0) {
			activity.pictures = (List<UploadItem>) msg.obj;
			activity.pictureAdapter.setItems(activity.pictures);
			activity.selectedCount = activity.pictureAdapter.getPictureCount();
		} else if (msg.what == 1) {
			ToastUtils.show2("请选择上传文件");
		}
	}
}
