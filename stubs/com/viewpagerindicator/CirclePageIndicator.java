// Small replacement for the ViewPagerIndicator library's CirclePageIndicator: one circle per page,
// the current page's circle filled; it follows the ViewPager it is given.
package com.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float radius;
	private ViewPager viewPager;
	private ViewPager.OnPageChangeListener listener;
	private int current;

	public CirclePageIndicator(Context context) {
		this(context, null);
	}

	public CirclePageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		radius = 4 * context.getResources().getDisplayMetrics().density;
	}

	/** Takes the pager's page-change listener slot; use setOnPageChangeListener to hear changes too. */
	public void setViewPager(ViewPager view) {
		viewPager = view;
		// The library throws IllegalStateException for a pager without an adapter; this stub
		// accepts one and then draws nothing.
		view.setOnPageChangeListener(this);
		current = view.getCurrentItem();
		requestLayout();
		invalidate();
	}

	public void setOnPageChangeListener(ViewPager.OnPageChangeListener l) {
		listener = l;
	}

	private int count() {
		return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
	}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		int w = (int) (count() * radius * 4) + getPaddingLeft() + getPaddingRight();
		int h = (int) (radius * 2) + 2 + getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(resolveSize(w, widthSpec), resolveSize(h, heightSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int count = count();
		float step = radius * 4;
		float x = (getWidth() - count * step + step) / 2;
		for (int i = 0; i < count; i++) {
			paint.setColor(i == current ? 0xFF2C8EE8 : 0xFFC8C8C8);
			canvas.drawCircle(x + i * step, getHeight() / 2f, radius, paint);
		}
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
		// The library slides its filled circle with the scroll offset here; this stub moves it
		// only on onPageSelected.
		if (listener != null) listener.onPageScrolled(position, offset, offsetPixels);
	}

	@Override
	public void onPageSelected(int position) {
		current = position;
		invalidate();
		if (listener != null) listener.onPageSelected(position);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (listener != null) listener.onPageScrollStateChanged(state);
	}
}
