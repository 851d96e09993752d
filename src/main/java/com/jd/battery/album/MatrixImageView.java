package com.jd.battery.album;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.widget.ImageView;

/**
 * ImageView that pans and zooms through its image matrix; the touch handling is in
 * ZoomTouchListener and GestureTapListener.
 */
public class MatrixImageView extends ImageView {
	public static final String TAG = "MatrixImageView";

	/**
	 * the image matrix
	 */
	Matrix mMatrix = new Matrix();

	/**
	 * the scale when the image is loaded
	 */
	float mScale;

	/**
	 * the size of the image, calculate after the image is shown.
	 */
	float mImageWidth;
	float mImageHeight;

	/**
	 * use to process the event when the image is moving.
	 */
	OnMovingListener moveListener;

	/**
	 * use to process the event when the image is Clicked.
	 */
	OnSingleTapListener singleTapListener;

	/**
	 * Fed every touch event by ZoomTouchListener.onTouch so that double taps are detected.
	 */
	GestureDetector mGestureDetector;

	public MatrixImageView(final Context context) {
		super(context, null);
		ZoomTouchListener touchListener = new ZoomTouchListener(this);
		this.setOnTouchListener(touchListener);
		mGestureDetector =
				new GestureDetector(this.getContext(), new GestureTapListener(this, touchListener));

		// Opaque black background.
		setBackgroundColor(0xFF000000);
		// The FIT_CENTER matrix becomes the baseline read by initData; a touch switches the view
		// to MATRIX.
		setScaleType(ScaleType.FIT_CENTER);
	}

	public MatrixImageView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		ZoomTouchListener touchListener = new ZoomTouchListener(this);
		this.setOnTouchListener(touchListener);
		mGestureDetector = new GestureDetector(this.getContext(),
				new GestureTapListener(this, touchListener));

		setBackgroundColor(0xFF000000);
		setScaleType(ScaleType.FIT_CENTER);
	}

	/**
	 * mMatrix:   will get the matrix of the image
	 * mScale:    will get the scale in the image
	 * mImageHeight and mImageWidth: will calculate the current size of the img
	 *                               in the view
	 */
	final void initData() {
		mMatrix.set(this.getImageMatrix());
		final float[] values = new float[9];
		mMatrix.getValues(values);
		// Width assumes equal left and right bars, and height assumes equal top and bottom
		// bars. Example: view 1080x1920, scale 0.5, transX 0, transY 300 gives width 2160 and
		// height (1920 - 600) / 0.5 = 2640.
		mImageWidth = (this.getWidth() - values[Matrix.MTRANS_X] * 2) / values[Matrix.MSCALE_X];
		mImageHeight = (this.getHeight() - values[Matrix.MTRANS_Y] * 2) / values[Matrix.MSCALE_Y];
		mScale = values[Matrix.MSCALE_X];
	}

	@Override
	public void setImageBitmap(final Bitmap bitmap) {
		super.setImageBitmap(bitmap);
		// not laid out yet: initialize right before the first draw
		if (this.getWidth() == 0) {
			// Before layout the view size is 0, so initData would record a zero width.
			this.getViewTreeObserver().addOnPreDrawListener(
					new PreDrawInitializer(this));
		} else {
			initData();
		}
	}

	public void setOnMovingListener(final OnMovingListener movinglistener) {
		this.moveListener = movinglistener;
	}

	public void setOnSingleTapListener(final OnSingleTapListener singleTapListener1) {
		this.singleTapListener = singleTapListener1;
	}
}
