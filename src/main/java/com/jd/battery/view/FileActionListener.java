package com.jd.battery.view;

import android.view.View;

/**
 * Clicks on the left and right buttons of a file screen's bar, and changes of its file list.
 */
public interface FileActionListener {
	default void onFileSelected(com.jd.battery.domain.JDFile file) {
	}

	default void onFileDeselected(com.jd.battery.domain.JDFile file) {
	}

	default void onFileRemoved(com.jd.battery.domain.JDFile file) {
	}

	default void onListRefreshed() {
	}

	void onLeftBtnClick(View view);

	void onRightBtnClick(View view);
}
