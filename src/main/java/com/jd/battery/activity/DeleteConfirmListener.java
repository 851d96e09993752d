/*
 * Sends the confirmed request (a delete here, a move through the DirectorySelectListener
 * subclass), then closes the loading dialog on the UI thread and updates the screen that asked.
 * The HTTP callback records the outcome in success before posting run, and run hands done the
 * failure text to show. FileStoreAcitivity, StartPhotoActivity and DisplayPhotoActivity each get
 * their own update; any other activity gets only the failure toast.
 */
package com.jd.battery.activity;

import android.content.DialogInterface;

import com.jd.battery.JDBaseActivity;
import com.jd.battery.R;
import com.jd.battery.domain.FileCache;
import com.jd.battery.domain.JDFile;
import com.jd.battery.http.JsonCallback;
import com.jd.battery.http.JsonHttpClient;
import com.jd.battery.json.DataMap;
import com.jd.battery.utils.ToastUtils;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * On OK, deletes the cloud files of the "deleteList" request and updates the screen that asked:
 * the cloud file list, the album or the photo viewer.
 */
class DeleteConfirmListener implements DialogInterface.OnClickListener, JsonCallback, Runnable {

	private final JDBaseActivity activity;
	private final JSONObject request;
	/**
	 * Written in the HTTP callback and read by done on the UI thread after runOnUiThread.
	 */
	private boolean success;

	DeleteConfirmListener(FileStoreAcitivity activity, JSONObject request, ArrayList<JDFile> files) {
		this(activity, request);
	}

	DeleteConfirmListener(JDBaseActivity activity, JSONObject request) {
		this.activity = activity;
		this.request = request;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		JDBaseActivity.showLoading(activity);
		JsonHttpClient.post("http://cloudbox.example/s2c/deleteFile.html", request, this);
	}

	@Override
	public void onSuccess(DataMap result) {
		success = true;
		activity.runOnUiThread(this);
	}

	@Override
	public void onError(int errorCode, String errorInfo) {
		success = false;
		activity.runOnUiThread(this);
	}

	@Override
	public void run() {
		JDBaseActivity.dismissProgressDialog();
		done(R.string.delete_failed);
	}

	/** Tells of a failure, or updates the screen that asked (a move too). */
	final void done(int failText) {
		if (!success) {
			ToastUtils.show2(activity.getString(failText));
		} else if (activity instanceof FileStoreAcitivity) {
			FileStoreAcitivity store = (FileStoreAcitivity) activity;
			if (store.fileAdapter.isEditView()) {
				store.exitEditMode();
			}
			// Drops the cached listing of the folder on screen, which no longer matches the server
			// after a delete or move.
			FileCache.remove(store.currentDir.getFileId());
		} else if (activity instanceof StartPhotoActivity) {
			StartPhotoActivity album = (StartPhotoActivity) activity;
			// The deleted photos leave the album list before select mode ends.
			album.photoList.getFiles().removeAll(album.selectedFiles);
			album.exitSelectMode();
		} else if (activity instanceof DisplayPhotoActivity) {
			((DisplayPhotoActivity) activity).removeCurrentPhoto();
		}
	}
}
