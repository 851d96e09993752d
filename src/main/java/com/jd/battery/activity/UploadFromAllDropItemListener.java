package com.jd.battery.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * A row of the path drop-down: the path stack is cut back to that folder, which is opened.
 */
final class UploadFromAllDropItemListener implements AdapterView.OnItemClickListener {

	private final UploadFromAllActivity activity;

	UploadFromAllDropItemListener(UploadFromAllActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.dropPopup.dismiss();
		activity.dropListView.filterListAndNotifyDataChange(position);
		activity.pathStack.clear();
		activity.pathStack.addAll(activity.dropListView.getFilterPathList());
		activity.openDirectory(activity.pathStack.get(position));
	}
}
