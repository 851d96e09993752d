/*
 * Main-thread handler that redraws FileStoreAcitivity's file list on every message, then acts on
 * its kind: shows or hides the empty layout, toasts a failure, or opens a finished file through a
 * chooser. Dismissing the dialog and opening the file happen only for the file the showing loading
 * dialog waits for.
 */
package com.jd.battery.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.jd.battery.R;
import com.jd.battery.domain.FileCache;
import com.jd.battery.domain.JDFile;
import com.jd.battery.utils.FileTypeUtils;
import com.jd.battery.utils.ToastUtils;

/**
 * FileStoreAcitivity's view updates: 4 a cached list is shown; 100, 101, 102 a transfer failed,
 * started or finished (obj: the file). The file waited for in the download dialog opens when done.
 */
final class UiHandler extends Handler {

	private final FileStoreAcitivity activity;

	UiHandler(FileStoreAcitivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Messages that arrive before the list adapter exists are dropped.
		if (activity.fileAdapter == null) {
			return;
		}
		activity.fileAdapter.notifyDataSetChanged();
		if (msg.what == 4) {
			activity.emptyLayout.setVisibility(activity.fileAdapter.getCount() == 0 ? View.VISIBLE : View.GONE);
			return;
		}
		// Message 101 from TransmissionListener has no obj, so file is null and only the redraw
		// above applies.
		JDFile file = (JDFile) msg.obj;
		// Requiring a showing dialog means a file that finishes after the user closed the dialog
		// is not opened.
		boolean waited = file != null && file.equals(activity.selectedFile) && activity.loadingDialog != null
				&& activity.loadingDialog.isShowing();
		if (msg.what == 100) {
			ToastUtils.show2(file.getFileName() + activity.getString(R.string.transfer_failed));
			if (waited) {
				activity.loadingDialog.dismiss();
			}
		} else if (msg.what == 102) {
			if (file.isUploadFile()) {
				// A finished upload drops its parent folder's entry from FileCache.
				FileCache.remove(file.getParentId());
			}
			if (waited) {
				activity.loadingDialog.dismiss();
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setDataAndType(Uri.fromFile(file.getSaveFile()), FileTypeUtils.getMimeType(file.getFileName()));
				activity.startActivity(Intent.createChooser(intent, null));
			}
		}
	}
}
