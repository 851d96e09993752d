/*
 * Draws a horizontal pill-shaped bar whose filled share is set through setValue, which stores the
 * value and repaints at once. onDraw clips the canvas to a rectangle capped by two half-height
 * circles. It then fills the left value*width in blue and the rest in light grey, and draws a thin
 * line along the bottom edge of the filled part.
 */
package com.jd.battery.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Path.Direction;
import android.util.AttributeSet;
import android.view.View;

/**
 * 进度条
 */
public class CapacityView extends View {
	
	/**
	 * Fraction of the width to fill; onDraw multiplies it by the measured width, so 0.5 on a 200px
	 * view fills 0 to 100. It is not clamped here.
	 */
	private float value;
	private Paint paint = new Paint();

	public CapacityView(Context context) {
		super(context);
	}
	
	public CapacityView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	

	public CapacityView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}


	public float getValue() {
		return value;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		float h = getMeasuredHeight();
		float w = getMeasuredWidth();
		// The radius is half the height so the end circles exactly round off both ends; for h=40
		// they have radius 20, centred 20px in from each side.
		float r = h/2.0f;
		
		Path path = new Path();
		path.addRect(r, 0, w-r, h, Direction.CCW);
		path.addCircle(r, r, r, Direction.CCW);
		path.addCircle(w-r, r, r, Direction.CCW);
		
		paint.setStyle(Style.FILL);
		// The clip must come before both fills so each rectangle takes the rounded outline.
		canvas.clipPath(path);
		
		paint.setColor(0xFF739EFF);
		canvas.drawRect(0, 0, value*w, h, paint);
		
		
		paint.setColor(0xFFeeeeee);
		canvas.drawRect(value*w, 0, w, h, paint);
		
		paint.setStyle(Style.STROKE);
		paint.setStrokeWidth(1f);
		paint.setColor(0xFF9C9EAA);
		canvas.drawLine(r, h, value*w, h, paint);
	}




	public void setValue(float value) {
		this.value = value;
		invalidate();
	}
}
