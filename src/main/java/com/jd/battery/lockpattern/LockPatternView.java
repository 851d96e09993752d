/*
 * Keeps the pattern as an ordered list of cell indices, built from touch events and painted from
 * that same list. A finger down clears the pad and reports onPatternStart. Moves add each cell
 * within reach, and lifting or cancelling hands the listener a copy of the list. setDisplayMode,
 * clearPattern and the input switches change only the flags that onDraw and onTouchEvent read.
 */
package com.jd.battery.lockpattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * 3x3 gesture pattern pad: the finger joins cells; lifting it reports the pattern.
 */
public class LockPatternView extends View {
	public enum DisplayMode {
		Correct, Wrong
	}

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * Cells appear in the order they were reached, and each cell appears at most once.
	 */
	private final ArrayList<Integer> pattern = new ArrayList<Integer>();
	private OnPatternListener listener;
	private boolean inputEnabled = true;
	private boolean tactile;
	/**
	 * Set only through setDisplayMode. clearPattern resets it, so the next touch leaves the red
	 * state.
	 */
	private boolean wrong;
	/**
	 * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL. Only during that time is the line to
	 * the finger drawn.
	 */
	private boolean drawing;
	/**
	 * Holds the last touch point, used as the free end of that line.
	 */
	private float touchX, touchY;

	public LockPatternView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// This one width serves both the circle outlines and the joining lines.
		paint.setStrokeWidth(6);
	}

	public void setOnPatternListener(OnPatternListener listener) {
		this.listener = listener;
	}

	public void setTactileFeedbackEnabled(boolean enabled) {
		tactile = enabled;
	}

	public void setDisplayMode(DisplayMode mode) {
		wrong = mode == DisplayMode.Wrong;
		invalidate();
	}

	public void clearPattern() {
		pattern.clear();
		wrong = false;
		invalidate();
	}

	public void enableInput() {
		inputEnabled = true;
	}

	public void disableInput() {
		inputEnabled = false;
	}

	/**
	 * Columns sit at 1/6, 3/6 and 5/6 of the width. For example, cell 4 on a 300 px wide view
	 * gives 4 % 3 = 1, so 300 * 3 / 6 = 150.
	 */
	private float centerX(int cell) {
		return getWidth() * (cell % 3 * 2 + 1) / 6f;
	}

	private float centerY(int cell) {
		return getHeight() * (cell / 3 * 2 + 1) / 6f;
	}

	/**
	 * On a 300x300 view the circles have a 30 px radius.
	 */
	private float radius() {
		return Math.min(getWidth(), getHeight()) / 10f;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!inputEnabled) {
			// Returning false turns down the whole gesture while the pad is locked.
			return false;
		}
		touchX = event.getX();
		touchY = event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Every new touch starts from an empty pad in Correct mode.
			clearPattern();
			drawing = true;
			if (listener != null) {
				listener.onPatternStart();
			}
			// falls through: the first cell may be under the finger
		case MotionEvent.ACTION_MOVE:
			for (int i = 0; i < 9; i++) {
				// The hit zone is 1.5 times the drawn radius, for example 45 px on a 300x300 view.
				// Cells already in the pattern are skipped.
				if (!pattern.contains(i) && Math.hypot(touchX - centerX(i), touchY - centerY(i)) < radius() * 1.5f) {
					pattern.add(i);
					if (tactile) {
						performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
					}
				}
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			drawing = false;
			if (!pattern.isEmpty() && listener != null) {
				// An empty pattern is never reported. The listener gets its own copy, so later
				// clearPattern calls leave that copy unchanged.
				listener.onPatternDetected(new ArrayList<Integer>(pattern));
			}
			break;
		}
		// The view is redrawn on every event it accepts, which keeps the line following the
		// finger.
		invalidate();
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int on = wrong ? Color.RED : Color.rgb(0x2E, 0x7B, 0xD6);
		for (int i = 0; i < 9; i++) {
			boolean selected = pattern.contains(i);
			paint.setColor(selected ? on : Color.GRAY);
			paint.setStyle(Paint.Style.STROKE);
			canvas.drawCircle(centerX(i), centerY(i), radius(), paint);
			if (selected) {
				paint.setStyle(Paint.Style.FILL);
				canvas.drawCircle(centerX(i), centerY(i), radius() / 3, paint);
			}
		}
		paint.setColor(on);
		// Each segment joins one chosen cell to the next one, in pattern order.
		for (int i = 1; i < pattern.size(); i++) {
			canvas.drawLine(centerX(pattern.get(i - 1)), centerY(pattern.get(i - 1)), centerX(pattern.get(i)),
					centerY(pattern.get(i)), paint);
		}
		if (drawing && !pattern.isEmpty()) {
			int last = pattern.get(pattern.size() - 1);
			canvas.drawLine(centerX(last), centerY(last), touchX, touchY, paint);
		}
	}
}
