/*
 * Rebuilds the phone storage title bar each time the file set controller is ready. It picks the
 * title, the left icon, the icons for right slots 0 and 1, and whether the pager may swipe. It
 * follows the same three states as the battery file screen: no files, not selecting, and
 * selecting. It uses upload and delete icons for local files and hides the type selector whenever
 * files exist.
 */
package com.jd.battery.activity;

import com.jd.battery.R;
import com.jd.battery.file.FileSetController;
import com.jd.battery.file.OnControllerReadyListener;

final class FromBatteryStateListener implements OnControllerReadyListener {

	final FromBatteryActivity activity;

	FromBatteryStateListener(final FromBatteryActivity act) {
		activity = act;
	}

	@Override
	public void onControllerReady(final FileSetController controller) {
		if (!controller.hasFiles()) {
			activity.titleView.setTitleString(activity.getString(R.string.phone_storage));
			activity.titleView.setLeftBtnValue("", activity.getResources().getDrawable(R.drawable.exit_norm), 0);
			activity.pager.setCanScroll(true);
			// With no files, slot 0 shows the upload icon and slot 1 is cleared with a null
			// drawable.
			activity.titleView.setRightBtnValue("", activity.getResources().getDrawable(R.drawable.subsd_upload), 0);
			activity.titleView.setRightBtnValue("", null, 1);
		} else {
			if (!controller.isSelectionMode()) {
				activity.titleView.setTitleString(activity.getString(R.string.phone_storage));
				activity.titleView.setTypeSelGone();
				activity.titleView.setLeftBtnValue(
						"",
						activity.getResources().getDrawable(R.drawable.exit_norm),
						0);
				// Outside selection mode, slot 0 shows the delete icon and slot 1 is cleared; the
				// labels here are null rather than empty strings.
				activity.titleView.setRightBtnValue(
						null,
						activity.getResources().getDrawable(R.drawable.subsd_delete),
						0);
				activity.titleView.setRightBtnValue(null, null, 1);
				activity.pager.setCanScroll(true);
			} else {
				activity.pager.setCanScroll(false);
				activity.titleView.setLeftBtnValue("", activity.getResources()
						.getDrawable(R.drawable.ic_menu_cancel_menu), 0);
				if (controller.isAllSelected()) {
					activity.titleView.setTypeSelGone();
					activity.titleView.setTitleString(activity.getString(R.string.select_all));
				} else {
					activity.titleView.setTypeSelGone();
					activity.titleView
							.setTitleString(activity.getString(R.string.dev_selected));
				}

				// Both slots switch to their _enable icons once at least one item is selected.
				if (controller.isNoneSelected()) {
					activity.titleView.setRightBtnValue("", activity.getResources()
							.getDrawable(R.drawable.subsd_upload), 0);
					activity.titleView.setRightBtnValue("", activity.getResources()
							.getDrawable(R.drawable.ic_menu_rt_delete), 1);
				} else {
					activity.titleView
							.setRightBtnValue("", activity.getResources().getDrawable(
									R.drawable.subsd_upload_enable), 0);
					activity.titleView.setRightBtnValue("", activity.getResources()
							.getDrawable(R.drawable.ic_menu_rt_delete_enable), 1);
				}
			}
		}
	}

}
