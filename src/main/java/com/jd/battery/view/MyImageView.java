/*
 * An ImageView drawn through its own Matrix, kept as a uniform scale plus a translation. Setting a
 * bitmap or resizing the view calls fit, which resets the matrix to the fitting scale and centres
 * it; zoomTo rescales about a point and recentres any axis now smaller than the view, and
 * postTranslate shifts the image. getScale reads only the X scale, which equals Y because every
 * scale change here is uniform. The animated variants post animation objects to mHandler with a
 * per-millisecond rate.
 */
package com.jd.battery.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Photo view for MyGallery: draws its bitmap through a matrix that zooms and pans. It opens at
 * scaleRate, the scale that fits the whole image in the view (never above 1), centred.
 */
public class MyImageView extends ImageView {
	float _dx, _dy;
	/**
	 * Created with the view, so its posts run on the looper of the thread that built the view.
	 */
	Handler mHandler = new Handler();
	private final Matrix matrix = new Matrix();
	/**
	 * Scratch array, refilled by getValues before each read in getScale and center.
	 */
	private final float[] values = new float[9];
	private int imageWidth, imageHeight;
	private float scaleRate = 1f;

	public MyImageView(Context context) {
		super(context);
		setScaleType(ScaleType.MATRIX);
	}

	public MyImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.MATRIX);
	}

	@Override
	public void setImageBitmap(Bitmap bm) {
		super.setImageBitmap(bm);
		// A null bitmap zeroes both sizes, so fit returns early and the matrix is left as it was.
		imageWidth = bm != null ? bm.getWidth() : 0;
		imageHeight = bm != null ? bm.getHeight() : 0;
		fit();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// A new size refits from scratch, dropping any zoom or pan.
		fit();
	}

	private void fit() {
		// Waits until both a bitmap and a laid-out size are known; whichever of setImageBitmap and
		// onSizeChanged comes second does the fit.
		if (imageWidth <= 0 || imageHeight <= 0 || getWidth() <= 0 || getHeight() <= 0) {
			return;
		}
		// Example: a 2160x1440 bitmap in a 1080x1920 view gives min(1, 0.5, 1.33) = 0.5; a 500x500
		// bitmap in the same view gets min(1, 2.16, 3.84) = 1.
		scaleRate = Math.min(1f, Math.min((float) getWidth() / imageWidth, (float) getHeight() / imageHeight));
		matrix.setScale(scaleRate, scaleRate);
		center();
	}

	/** Centres the image on each axis where it is smaller than the view. */
	private void center() {
		matrix.getValues(values);
		float w = imageWidth * values[Matrix.MSCALE_X];
		float h = imageHeight * values[Matrix.MSCALE_Y];
		// The offset is relative to the current translation because postTranslate adds to it. With
		// w = 1080 in a 1080-wide view dx is 0; with h = 720 in a 1920-high view and translation
		// 0, dy = (1920 - 720) / 2 = 600.
		float dx = w < getWidth() ? (getWidth() - w) / 2 - values[Matrix.MTRANS_X] : 0;
		float dy = h < getHeight() ? (getHeight() - h) / 2 - values[Matrix.MTRANS_Y] : 0;
		matrix.postTranslate(dx, dy);
		setImageMatrix(matrix);
	}

	public float getScale() {
		matrix.getValues(values);
		return values[Matrix.MSCALE_X];
	}

	public float getScaleRate() {
		return scaleRate;
	}

	public int getImageWidth() {
		return imageWidth;
	}

	public int getImageHeight() {
		return imageHeight;
	}

	public void zoomTo(float scale, float centerX, float centerY) {
		// Example: at scale 0.5, zoomTo(1, x, y) posts a factor of 2 about (x, y).
		float delta = scale / getScale();
		matrix.postScale(delta, delta, centerX, centerY);
		center();
	}

	public void zoomTo(float scale, float centerX, float centerY, float durationMs) {
		float startScale = getScale();
		// The rate is scale change per millisecond: 0.5 to 1 over 200 ms gives 0.0025; durationMs
		// must be above zero since the rate is divided by it.
		mHandler.post(new ZoomAnimation(this, durationMs, System.currentTimeMillis(), startScale,
				(scale - startScale) / durationMs, centerX, centerY));
	}

	public void postTranslate(float dx, float dy) {
		matrix.postTranslate(dx, dy);
		setImageMatrix(matrix);
	}

	public void postTranslateDur(float dy, float durationMs) {
		_dy = 0;
		// The rate is pixels per millisecond, e.g. 300 over 150 ms gives 2.
		mHandler.post(new TranslateYAnimation(this, durationMs, System.currentTimeMillis(), dy / durationMs));
	}

	public void postTranslateDurX(float dx, float durationMs) {
		_dx = 0;
		mHandler.post(new TranslateXAnimation(this, durationMs, System.currentTimeMillis(), dx / durationMs));
	}
}
