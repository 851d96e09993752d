/*
 * Handles a tap in ShareDialogActivity's app list: the row position picks the app from
 * resolveList, which becomes the target of the share intent.
 */
package com.jd.battery.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.AdapterView;

/**
 * Sends the share to the app picked in ShareDialogActivity and closes the dialog.
 */
final class ShareItemClickListener implements AdapterView.OnItemClickListener {

	private final ShareDialogActivity activity;

	ShareItemClickListener(ShareDialogActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ResolveInfo info = activity.resolveList.get(position);
		// A copy of shareIntent is given the component, so the activity's own intent keeps no
		// target.
		Intent intent = new Intent(activity.shareIntent);
		intent.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
		activity.startActivity(intent);
		activity.finish();
	}
}
