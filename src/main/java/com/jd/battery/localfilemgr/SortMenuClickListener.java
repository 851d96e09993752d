/*
 * Handles taps on the file manager's sort menu by closing the popup first and then acting on the
 * tapped row. Rows 0 and 1 have their own actions, and every position other than 0 or 1 opens the
 * settings screen.
 */
package com.jd.battery.localfilemgr;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jd.battery.activity.SettingActivity;
import com.jd.battery.http.transfer.TransmissionManager;
import com.jd.battery.utils.ToastUtils;
import com.jd.battery.view.ActionPopup;

/**
 * LocalFileManagerActivity's menu: 0 the number of transfers waiting, 1 grid or list, 2 settings.
 */
final class SortMenuClickListener implements AdapterView.OnItemClickListener {

	/**
	 * Serves both as the target of the static display-mode switch and as the Context that starts
	 * the settings screen.
	 */
	private final LocalFileManagerActivity activity;
	private final ActionPopup popup;

	SortMenuClickListener(LocalFileManagerActivity activity, ActionPopup popup) {
		this.activity = activity;
		this.popup = popup;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The popup is closed before the action, so it is not left open over a new screen or under
		// a toast.
		popup.dismissPopup();
		if (position == 0) {
			// The count is read when the tap happens, so it is a snapshot of the queue at that
			// moment.
			ToastUtils.show2("传输队列：" + TransmissionManager.getTransmissionFiles().size() + "个文件");
		} else if (position == 1) {
			LocalFileManagerActivity.switchDisplayMode(activity);
		} else {
			activity.startActivity(new Intent(activity, SettingActivity.class));
		}
	}
}
