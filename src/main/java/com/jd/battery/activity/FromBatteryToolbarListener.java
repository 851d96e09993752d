/*
 * Handles title bar clicks on the phone storage screen through the activity's file set controller.
 * In selection mode the title toggles between select all and select none. The left button leaves
 * selection mode, or finishes the activity when back is not intercepted.
 */
package com.jd.battery.activity;

import com.jd.battery.file.FileTransDialog.ActionType;
import com.jd.battery.view.TitleClickListener;

final class FromBatteryToolbarListener extends TitleClickListener {

	final FromBatteryActivity activity;

	FromBatteryToolbarListener(final FromBatteryActivity act) {
		activity = act;
	}

	@Override
	public void onTitleClick() {
		if (activity.fileSetController.isSelectionMode()) {
			if (activity.fileSetController.isAllSelected()) {
				activity.fileSetController.selectNone();
			} else {
				activity.fileSetController.selectAll();
			}
		}
	}

	@Override
	public void onButtonClick(final int num) {
		if (activity.fileSetController.isSelectionMode()) {
			activity.fileSetController.setSelectionMode(false);
		} else if (!activity.isBackIntercepted()) {
			activity.finish();
		}
	}

	@Override
	public void onSideButtonClick(final int num) {
		super.onSideButtonClick(num);
		// Slot 1 opens a local delete dialog and slot 0 opens an upload dialog, both only in
		// selection mode with something selected. Outside selection mode, slot 0 starts selection
		// mode.
		if (num == 1) {
			if (activity.fileSetController.isSelectionMode()) {
				if (!activity.fileSetController.isNoneSelected()) {
					FromBatteryActivity.showTransDialog(activity, ActionType.LOCAL_DEL);
				}
			}
		} else if (num == 0) {
			if (!activity.fileSetController.isSelectionMode()) {
				activity.fileSetController.setSelectionMode(true);
			} else {
				if (!activity.fileSetController.isNoneSelected()) {
					FromBatteryActivity.showTransDialog(activity, ActionType.UPLOAD);
				}
			}
		}
	}

}
