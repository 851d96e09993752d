/*
 * Finishes the help list screen when the title bar button is pressed, whatever its index.
 */
package com.jd.battery.activity;

import com.jd.battery.view.TitleClickListener;

final class HelpBackListener extends TitleClickListener {

	final HelpActivity activity;

	HelpBackListener(HelpActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onButtonClick(int which) {
		activity.finish();
	}
}
