/*
 * A Gallery that lets a zoomed MyImageView be panned before a swipe moves on to the next item.
 * init wires a GestureDetector and a touch listener, each given this gallery. onTouchEvent feeds
 * every event it receives to the detector, and onScroll decides on each drag step whether to move
 * the selected image's matrix or let Gallery scroll. screenWidth and screenHeight start as the
 * display size and are replaced by the gallery's own size once it is laid out, so the overflow
 * checks compare against the gallery's area.
 */
package com.jd.battery.view;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Gallery;

import com.jd.battery.utils.DisplayHelper;

/**
 * Photo gallery of MyImageViews: pinch zoom and snap-back (GalleryTouchListener), double-tap zoom
 * and tap to toggle the title and menu bars (GalleryGestureListener), and panning of a zoomed
 * photo before the gallery scrolls on.
 */
public class MyGallery extends Gallery {
	MyImageView imageView;
	int screenWidth, screenHeight;
	boolean TWOPOINTER, SCALE, MOVE, isLoadSuccess;
	float baseValue, originalScale, targetScale;
	View menuContent, title_rl;
	private GestureDetector gestureDetector;

	public MyGallery(Context context) {
		super(context);
		init(context);
	}

	public MyGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		screenWidth = DisplayHelper.getScreenWidth();
		screenHeight = DisplayHelper.getScreenHeight();
		gestureDetector = new GestureDetector(context, new GalleryGestureListener(this));
		// A View's touch listener sees each event before onTouchEvent, which runs only when that
		// listener returns false.
		setOnTouchListener(new GalleryTouchListener(this));
	}

	/** top is the title bar, bottom the menu bar that a single tap shows and hides. */
	public void setView(View top, View bottom) {
		title_rl = top;
		menuContent = bottom;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		screenWidth = w;
		screenHeight = h;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		View v = getSelectedView();
		// Recomputed on every event: true only when the selected child is a MyImageView that
		// already has a drawable.
		isLoadSuccess = v instanceof MyImageView && ((MyImageView) v).getDrawable() != null;
		gestureDetector.onTouchEvent(event);
		// While TWOPOINTER is set, move events are consumed here so Gallery does not scroll; other
		// actions still reach Gallery.
		if (TWOPOINTER && event.getAction() == MotionEvent.ACTION_MOVE) {
			return true;
		}
		return super.onTouchEvent(event);
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		View v = getSelectedView();
		if (v instanceof MyImageView) {
			MyImageView iv = (MyImageView) v;
			float w = iv.getImageWidth() * iv.getScale();
			float h = iv.getImageHeight() * iv.getScale();
			if (w > screenWidth || h > screenHeight) {
				float[] m = new float[9];
				iv.getImageMatrix().getValues(m);
				float left = m[Matrix.MTRANS_X];
				// distanceX > 0 means the finger moved left, so the right edge is what matters:
				// with screenWidth 1080, w 2160 and left -1080 the right edge sits at 1080, atEdge
				// is true, and a mostly horizontal drag falls through to Gallery to change photo.
				boolean atEdge = w <= screenWidth || (distanceX > 0 ? left + w <= screenWidth : left >= 0);
				if (!atEdge || Math.abs(distanceY) > Math.abs(distanceX)) {
					// Each overflowing axis moves opposite to the scroll distance, so the image
					// follows the finger; an axis that fits is left alone.
					iv.postTranslate(w > screenWidth ? -distanceX : 0, h > screenHeight ? -distanceY : 0);
					return true;
				}
			}
		}
		return super.onScroll(e1, e2, distanceX, distanceY);
	}
}
