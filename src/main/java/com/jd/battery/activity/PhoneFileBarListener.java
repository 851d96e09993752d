/*
 * Handles PhoneFileActivity's title bar by acting on the file fragment's FileSetController. In
 * selection mode the title toggles between selecting all and none. The left button leaves
 * selection mode or closes the activity, and the side buttons upload or delete the selected files.
 */
package com.jd.battery.activity;

import com.jd.battery.file.FileSetController;
import com.jd.battery.file.FileTransDialog;
import com.jd.battery.view.TitleClickListener;

/**
 * 标题栏监听类
 */
final class PhoneFileBarListener extends TitleClickListener {
    final PhoneFileActivity activity;

    PhoneFileBarListener(PhoneFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTitleClick() {
    	FileSetController controller = activity.fileFragment.getFileSetController();
    	if (controller.isSelectionMode()) {
    		if (controller.isAllSelected()) {
    			controller.selectNone();
    		}else {
    			controller.selectAll();
    		}
		}
    }

    @Override
    public void onButtonClick(int leftOrRight) {
    	FileSetController controller = activity.fileFragment.getFileSetController();
		if (controller.isSelectionMode()) {
			controller.setSelectionMode(false);
		}else {
			// Outside selection mode the activity finishes only when isBackIntercepted returns
			// false.
			if (!activity.isBackIntercepted()) {
				activity.finish();
			}
		}
    }

    @Override
    public void onSideButtonClick(int index) {
        super.onSideButtonClick(index);
        FileSetController controller = activity.fileFragment.getFileSetController();
        if (index == 1) { // 删除
        	// Delete does nothing outside selection mode or when nothing is selected.
        	if (controller.isSelectionMode()) {
        		if (!controller.isNoneSelected()) {
					PhoneFileActivity.showTransDialog(activity, FileTransDialog.ActionType.LOCAL_DEL);
				}
			}
        }else if(index == 0) { // 上传
        	// The first press on upload only enters selection mode. A later press with at least
        	// one file selected opens the upload dialog.
        	if (!controller.isSelectionMode()) {
        		controller.setSelectionMode(true);
			}else {
				if (!controller.isNoneSelected()) {
					PhoneFileActivity.showTransDialog(activity, FileTransDialog.ActionType.UPLOAD);
				}
        	}
        }
    }
}
