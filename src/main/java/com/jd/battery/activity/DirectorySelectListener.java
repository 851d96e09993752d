package com.jd.battery.activity;

import com.jd.battery.R;
import com.jd.battery.domain.FileCache;
import com.jd.battery.domain.JDFile;
import com.jd.battery.http.JsonCallback;
import com.jd.battery.http.JsonHttpClient;
import com.jd.battery.json.DataMap;
import com.jd.battery.utils.ToastUtils;
import com.jd.battery.view.FileListDialog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Moves FileStoreAcitivity's checked files into the folder picked in the FileListDialog.
 */
final class DirectorySelectListener implements FileListDialog.OnDirectorySelectedListener, JsonCallback, Runnable {

	private final FileStoreAcitivity activity;
	private boolean success;

	DirectorySelectListener(FileStoreAcitivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDirectorySelected(JDFile directory, ArrayList<JDFile> files) {
		JSONObject request = new JSONObject();
		try {
			JSONArray ids = new JSONArray();
			for (JDFile f : files) {
				ids.put(f.getFileId());
			}
			request.put(JDFile.KEY_MOVE_DEST_FILE_ID, directory.getFileId()).put(JDFile.KEY_MOVE_SOURCE_FILE_ID_LIST, ids);
		} catch (org.json.JSONException e) {
			e.printStackTrace();
		}
		JsonHttpClient.post("http://files.example/s2c/moveFile.html", request, this);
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
		if (!success) {
			ToastUtils.show2(activity.getString(R.string.move_failed));
			return;
		}
		if (activity.fileAdapter.isEditView()) {
			activity.exitEditMode();
		}
		FileCache.remove(activity.currentDir.getFileId());
	}
}
