package com.jd.battery.activity;

import android.view.View;
import android.widget.AdapterView;

import com.jd.battery.domain.JDFile;

import java.util.ArrayList;

/**
 * A folder picked in ChooseUploadPathActivity's path history: the path is cut back to it and it
 * opens.
 */
final class PathItemClickListener implements AdapterView.OnItemClickListener {

	private final ChooseUploadPathActivity activity;

	PathItemClickListener(ChooseUploadPathActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.dropListView.filterListAndNotifyDataChange(position);
		activity.pathFiles = new ArrayList<JDFile>(activity.dropListView.getFilterJDFileList());
		activity.popupWindow.dismiss();
		ChooseUploadPathActivity.openFolder(activity, activity.pathFiles.get(position));
	}
}
