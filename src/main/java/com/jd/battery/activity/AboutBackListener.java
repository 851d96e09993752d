/*
 * Closes the About screen when the title bar's button is pressed; the button index is ignored.
 */
package com.jd.battery.activity;

import com.jd.battery.view.TitleClickListener;

final class AboutBackListener extends TitleClickListener {

	final AboutActivity activity;

	AboutBackListener(AboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onButtonClick(int which) {
		activity.finish();
	}
}
