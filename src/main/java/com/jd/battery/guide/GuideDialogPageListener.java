/*
 * Responds only to page selection: the final page swaps the Next button for the done layout, and
 * any other page swaps them back; scroll callbacks do nothing.
 */
package com.jd.battery.guide;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Keeps the dialog's buttons in step with the selected page.
 */
final class GuideDialogPageListener implements ViewPager.OnPageChangeListener {
	final GuideDialog dialog;

	GuideDialogPageListener(GuideDialog paramGuideDialog) {
		this.dialog = paramGuideDialog;
	}

	@Override
	public final void onPageScrollStateChanged(int paramInt) {
	}

	@Override
	public final void onPageScrolled(int paramInt1, float paramFloat, int paramInt2) {
	}

	@Override
	public final void onPageSelected(int paramInt) {
		// Index 2 is the last of the dialog's three images; this literal must track the length of
		// the images array.
		if (paramInt == 2) {
			this.dialog.nextButton.setVisibility(View.GONE);
			this.dialog.doneLayout.setVisibility(View.VISIBLE);
			return;
		}
		this.dialog.nextButton.setVisibility(View.VISIBLE);
		this.dialog.doneLayout.setVisibility(View.GONE);
	}
}
