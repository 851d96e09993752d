package com.jd.battery.activity;

import android.graphics.drawable.Drawable;
import android.text.Html;

/**
 * Html images of the screen: the source is a drawable resource id.
 */
final class FileImageGetter implements Html.ImageGetter {

	private final UploadManagerActivity activity;

	FileImageGetter(UploadManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public Drawable getDrawable(String source) {
		Drawable drawable = activity.getResources().getDrawable(Integer.parseInt(source));
		drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		return drawable;
	}
}
