/*
 * Rebuilds the battery file screen's title bar each time the file set controller reports it is
 * ready. It sets the title text, the left button icon, the icons for right-hand slots 0 and 1, and
 * whether the pager may be swiped. It handles three states: no files, files outside selection
 * mode, and selection mode. In selection mode paging is locked and the icons show whether anything
 * is selected.
 */
package com.jd.battery.activity;

import com.jd.battery.R;
import com.jd.battery.file.FileSetController;
import com.jd.battery.file.OnControllerReadyListener;

final class BatteryFileStateListener implements OnControllerReadyListener {

	final BatteryFileActivity activity;

	BatteryFileStateListener(final BatteryFileActivity act) {
		activity = act;
	}

	@Override
	public void onControllerReady(final FileSetController controller) {
		if (!controller.hasFiles()) {

			activity.titleView.setTitleString(activity.getString(R.string.bt_device));

			activity.titleView.setLeftBtnValue("",
					activity.getResources().getDrawable(R.drawable.exit_norm),
					0);
			activity.pager.setCanScroll(true);
			// With no files, slot 0 shows the plain menu icon and slot 1 is cleared by passing a
			// null drawable.
			activity.titleView.setRightBtnValue("",
					activity.getResources().getDrawable(R.drawable.ic_menu_rt_menu),
					0);
			activity.titleView.setRightBtnValue("", null, 1);
		} else {
			if (!controller.isSelectionMode()) {
				activity.titleView.setTitleString(activity.getString(R.string.bt_device));
				activity.titleView.setLeftBtnValue("",
						activity.getResources().getDrawable(R.drawable.exit_norm),
						0);
				// Outside selection mode, slot 0 shows the upload icon instead and slot 1 stays
				// cleared.
				activity.titleView.setRightBtnValue("",
						activity.getResources().getDrawable(R.drawable.batt_upload),
						0);
				activity.titleView.setRightBtnValue("", null, 1);
				activity.pager.setCanScroll(true);
			} else {
				activity.pager.setCanScroll(false);
				activity.titleView.setLeftBtnValue("",
						activity.getResources().getDrawable(R.drawable.ic_menu_cancel_menu),
						0);
				
				// The title reads select_all only when every item is selected; any partial or
				// empty selection shows dev_selected.
				if (controller.isAllSelected()) {
					activity.titleView.setTitleString(activity.getString(R.string.select_all));
				} else {
					activity.titleView.setTitleString(activity.getString(R.string.dev_selected));
				}

				// With nothing selected, both right buttons keep their plain icons. Once at least
				// one item is selected, the _enable variants of the menu and delete icons are
				// shown.
				if (controller.isNoneSelected()) {
					activity.titleView.setRightBtnValue("",
							activity.getResources().getDrawable(R.drawable.ic_menu_rt_menu),
							0);
					activity.titleView.setRightBtnValue("",
							activity.getResources().getDrawable(R.drawable.ic_menu_rt_delete),
							1);
				} else {
					activity.titleView.setRightBtnValue("",
							activity.getResources().getDrawable(R.drawable.ic_menu_rt_menu_enable),
							0);
					activity.titleView.setRightBtnValue("",
							activity.getResources().getDrawable(R.drawable.ic_menu_rt_delete_enable),
							1);
				}
			}
		}
	}

}
