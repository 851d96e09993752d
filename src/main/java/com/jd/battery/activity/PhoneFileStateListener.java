/*
 * Redraws PhoneFileActivity's title bar whenever the file fragment's controller reports it is
 * ready. It picks one of three layouts: no files, files in normal view, and selection mode. Right
 * slot 0 carries the download icon and slot 1 the delete icon. Outside selection mode slot 1 gets
 * no drawable.
 */
package com.jd.battery.activity;

import com.jd.battery.R;
import com.jd.battery.file.FileSetController;
import com.jd.battery.file.OnControllerReadyListener;

final class PhoneFileStateListener implements OnControllerReadyListener {
    final PhoneFileActivity activity;

    PhoneFileStateListener(PhoneFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onControllerReady(FileSetController controller) {
        // With no files, the download icon is the grey one and the left button is back.
        if (!controller.hasFiles()) {
            activity.titleView.setTitleString(activity.titleLabel);
            activity.titleView.setLeftBtnValue("", activity.getResources().getDrawable(R.drawable.image_back), 0);
            activity.titleView.setRightBtnValue("", activity.getResources().getDrawable(R.drawable.image_download_gray), 0);
            activity.titleView.setRightBtnValue("", null, 1);
        } else if (!controller.isSelectionMode()) {
            activity.titleView.setTitleString(activity.titleLabel);
            activity.titleView.setLeftBtnValue("", activity.getResources().getDrawable(R.drawable.image_back), 0);
            activity.titleView.setRightBtnValue("", activity.getResources().getDrawable(R.drawable.image_done), 0);
            activity.titleView.setRightBtnValue("", null, 1);
        } else {
            // In selection mode the left button becomes cancel, which matches PhoneFileBarListener
            // leaving selection mode on that press.
            activity.titleView.setLeftBtnValue("", activity.getResources().getDrawable(R.drawable.image_cancel), 0);
            // The title text depends on whether every file is selected, so it changes after each
            // title tap toggles the selection.
            if (controller.isAllSelected()) {
                activity.titleView.setTitleString(activity.getString(R.string.jd_select_all));
            } else {
                activity.titleView.setTitleString(activity.getString(R.string.jd_select_cancel_all));
            }
            // Grey icons when nothing is selected mirror PhoneFileBarListener, which ignores
            // upload and delete presses in that case.
            if (controller.isNoneSelected()) {
                activity.titleView.setRightBtnValue("", activity.getResources().getDrawable(R.drawable.image_download_gray), 0);
                activity.titleView.setRightBtnValue("", activity.getResources().getDrawable(R.drawable.image_delete_gray), 1);
            } else {
                activity.titleView.setRightBtnValue("", activity.getResources().getDrawable(R.drawable.image_download_off), 0);
                activity.titleView.setRightBtnValue("", activity.getResources().getDrawable(R.drawable.image_delete_off), 1);
            }
        }
    }
}
