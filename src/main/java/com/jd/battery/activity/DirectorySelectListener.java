/*
 * Builds a move request from the folder and files the dialog returns and posts it; the inherited
 * callbacks then run done with the move failure text.
 */
package com.jd.battery.activity;

import com.jd.battery.R;
import com.jd.battery.domain.JDFile;
import com.jd.battery.http.JsonHttpClient;
import com.jd.battery.view.FileListDialog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Moves FileStoreAcitivity's checked files into the folder picked in the FileListDialog.
 */
final class DirectorySelectListener extends DeleteConfirmListener implements FileListDialog.OnDirectorySelectedListener {

	DirectorySelectListener(FileStoreAcitivity activity) {
		// No request is passed in, because onDirectorySelected builds a new one for each pick.
		super(activity, null);
	}

	@Override
	public void onDirectorySelected(JDFile directory, ArrayList<JDFile> files) {
		JSONObject request = new JSONObject();
		try {
			JSONArray ids = new JSONArray();
			for (JDFile f : files) {
				ids.put(f.getFileId());
			}
			// E.g. files 5 and 7 moved into folder 3 give destination 3 and the source list [5,
			// 7].
			request.put(JDFile.KEY_MOVE_DEST_FILE_ID, directory.getFileId()).put(JDFile.KEY_MOVE_SOURCE_FILE_ID_LIST, ids);
		} catch (org.json.JSONException e) {
			e.printStackTrace();
		}
		JsonHttpClient.post("http://files.example/s2c/moveFile.html", request, this);
	}

	@Override
	public void run() {
		done(R.string.move_failed);
	}
}
