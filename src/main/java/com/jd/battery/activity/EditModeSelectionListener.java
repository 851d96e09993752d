package com.jd.battery.activity;

import com.jd.battery.adapters.FileListAdapter2;
import com.jd.battery.domain.JDFile;

import java.util.ArrayList;

/**
 * In edit mode, shows the number of checked files and enables download and delete while any is.
 */
final class EditModeSelectionListener implements FileListAdapter2.SelectionListener {

	private final FileStoreAcitivity activity;

	EditModeSelectionListener(FileStoreAcitivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSelectionChanged(ArrayList<JDFile> checkedFiles) {
		activity.titleText.setText("已选定" + checkedFiles.size() + "个");
		activity.downloadText.setEnabled(!checkedFiles.isEmpty());
		activity.deleteText.setEnabled(!checkedFiles.isEmpty());
	}
}
