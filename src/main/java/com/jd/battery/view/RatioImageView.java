/*
 * Keeps the width that super.onMeasure chose and replaces the height with width times ratio,
 * ignoring the height spec; ratio comes from the RatioImageView_ratio attribute when built from
 * XML and stays 1 otherwise.
 */
package com.jd.battery.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.jd.battery.R;

/**
 * ImageView whose height is its measured width times ratio (height / width, 1 by default).
 */
public class RatioImageView extends ImageView {

	private float ratio = 1f;

	public RatioImageView(Context context) {
		super(context);
	}

	public RatioImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RatioImageView);
		ratio = a.getFloat(R.styleable.RatioImageView_ratio, 1f);
		a.recycle();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int width = getMeasuredWidth();
		// The cast truncates: width 301 at ratio 0.75 gives 225.75, so the height is 225.
		setMeasuredDimension(width, (int) (width * ratio));
	}
}
