package com.jd.battery.view;

import android.view.View;

/**
 * Clicks on the left and right buttons of a file screen's bar.
 */
public interface FileActionListener {
	void onLeftBtnClick(View view);

	void onRightBtnClick(View view);
}
