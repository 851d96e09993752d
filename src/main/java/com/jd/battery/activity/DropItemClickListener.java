package com.jd.battery.activity;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

/**
 * A folder picked in SDCardPathActivity's history: the history is cut back to it and it opens.
 */
final class DropItemClickListener implements AdapterView.OnItemClickListener {

	private final SDCardPathActivity activity;

	DropItemClickListener(SDCardPathActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.dropList.filterListAndNotifyDataChange(position);
		activity.history = new ArrayList<String>(activity.dropList.getFilterPathList());
		activity.dropPopup.dismiss();
		activity.loadFolder(activity.history.get(position));
	}
}
