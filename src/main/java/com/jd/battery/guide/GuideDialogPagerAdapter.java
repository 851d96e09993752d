/*
 * Feeds the dialog's images into ViewCachePagerAdapter: getItem and getCount read the images
 * array, createView inflates a page, and bindView sets that page's image from the Integer item.
 */
package com.jd.battery.guide;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.jd.battery.R;
import com.jd.battery.view.ViewCachePagerAdapter;

final class GuideDialogPagerAdapter extends ViewCachePagerAdapter {
	final GuideDialog dialog;

	GuideDialogPagerAdapter(GuideDialog paramGuideDialog, Context paramContext){
		super(paramContext);
		this.dialog = paramGuideDialog;
	}

	@Override
	public final Object getItem(int paramInt) {
		return Integer.valueOf(this.dialog.images[paramInt]);
	}

	@Override
	protected final void bindView(Object paramObject, View paramView) {
		((ImageView) paramView.findViewById(R.id.guide_image)).setImageResource((Integer) paramObject);
	}

	@Override
	public final int getCount() {
		return this.dialog.images.length;
	}

	@Override
	protected final View createView() {
		// Relies on the dialog's inflater, which onCreate sets before the adapter exists.
		View localView = dialog.inflater.inflate(R.layout.fragment_guide_dialog_content, null, false);
		// Each newly created page overwrites this field, so it refers to the most recent page's
		// image.
		dialog.guideImage = ((ImageView)localView.findViewById(R.id.guide_image));
		localView.findViewById(R.id.guide_close_btn).setOnClickListener(dialog);
		return localView;
	}
}
