/*
 * ViewPager whose swiping can be turned off. While isCanScroll is false, both interception and
 * touch handling return false, so the pager neither claims nor consumes touches and its children
 * still receive them.
 */
package com.jd.battery.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CustomViewPager extends ViewPager {

	private boolean isCanScroll = true;

	public CustomViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomViewPager(Context context) {
		super(context);
	}

	public void addOnPageChangeListener(OnPageChangeListener listener) {
	}

	public boolean isCanScroll() {
		return isCanScroll;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return isCanScroll?super.onInterceptTouchEvent(ev):false;//最外边的判断起到主导地位
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return isCanScroll?super.onTouchEvent(ev):false;
	}

	public void setCanScroll(boolean isCanScroll) {
		this.isCanScroll = isCanScroll;
	}

}
