/*
 * Turns touch events on a MyGallery's selected image into pinch zooming, and on release snaps the
 * image back to a valid scale and position. Down resets the gesture flags and remembers the
 * starting scale, move sets them and zooms with the finger distance, and up reads them to choose
 * an animated correction. All this state lives in the gallery's fields, so each gesture relies on
 * its down event having run first.
 */
package com.jd.battery.view;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;

final class GalleryTouchListener implements android.view.View.OnTouchListener {
	GalleryTouchListener(MyGallery mygallery) {
		gallery = mygallery;
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionevent) {
		View v = gallery.getSelectedView();
		if (v instanceof MyImageView) {
			gallery.imageView = (MyImageView) v;
			// Action codes 0, 2 and 1 are MotionEvent.ACTION_DOWN, ACTION_MOVE and ACTION_UP.
			switch (motionevent.getAction()) {
			case 0:
				gallery.TWOPOINTER = false;
				gallery.SCALE = false;
				gallery.MOVE = false;
				gallery.baseValue = 0.0f;
				gallery.originalScale = gallery.imageView.getScale();
				break;

			case 2:
				int pc = motionevent.getPointerCount();
				if (pc == 2) {
					gallery.TWOPOINTER = true;
					gallery.MOVE = false;
					float moveRange_x = motionevent.getX(0) - motionevent.getX(1);
					float moveRange_y = motionevent.getY(0) - motionevent.getY(1);
					float tempScale = (float) Math.sqrt(moveRange_x * moveRange_x + moveRange_y * moveRange_y);
					// The first two-finger move only records the finger distance; later ones zoom
					// by the ratio to it, so a distance of 150 against a base of 100 zooms to 1.5
					// times the scale at touch-down.
					if (gallery.baseValue == 0.0f)
						gallery.baseValue = tempScale;
					else {
						gallery.targetScale = tempScale / gallery.baseValue;
						gallery.imageView.zoomTo(gallery.originalScale * gallery.targetScale, gallery.screenWidth / 2, gallery.screenHeight / 2);
					}
					// SCALE stays set once the pinch has shrunk the image below its starting size.
					if (gallery.targetScale < 1.0f)
						gallery.SCALE = true;
				} else if (pc == 1)
					gallery.MOVE = true;
				break;

			case 1:
				// A base scale below 1 means the shrunk image fits; if it is now smaller than the
				// screen on both axes it animates back to that base scale with duration 100.
				if (gallery.SCALE && gallery.imageView.getScaleRate() < 1.0f) {
					boolean x_re = (float) gallery.imageView.getImageWidth() * gallery.imageView.getScale() < (float) gallery.screenWidth;
					boolean y_re = (float) gallery.imageView.getImageHeight() * gallery.imageView.getScale() < (float) gallery.screenHeight;
					if (gallery.targetScale != 0.0f && x_re && y_re)
						gallery.imageView.zoomTo(gallery.imageView.getScaleRate(), gallery.screenWidth / 2, gallery.screenHeight / 2, 100F);
				}
				// With a base scale of 1, a pinch that ended below the starting size animates back
				// to 1.
				if (gallery.SCALE && gallery.imageView.getScaleRate() == 1.0f && gallery.originalScale * gallery.targetScale < 1.0f)
					gallery.imageView.zoomTo(1.0f, gallery.screenWidth / 2, gallery.screenHeight / 2, 100F);
				if (gallery.MOVE) {
					float imageWidth = (float) gallery.imageView.getImageWidth() * gallery.imageView.getScale();
					float imageHeight = (float) gallery.imageView.getImageHeight() * gallery.imageView.getScale();
					if ((int) imageWidth > gallery.screenWidth || (int) imageHeight > gallery.screenHeight) {
						float mMatrixValues[] = new float[9];
						gallery.imageView.getImageMatrix().getValues(mMatrixValues);
						float sy = mMatrixValues[Matrix.MTRANS_Y];
						float bottomY = sy + imageHeight;
						float sx = mMatrixValues[Matrix.MTRANS_X];
						float right = sx + imageWidth;
						// A fitting axis is centred, so height 800 on a 1000 screen with top 50
						// moves by 100 - 50 = 50; an overflowing axis is shifted until its edge is
						// flush with the screen's.
						if ((int) imageHeight <= gallery.screenHeight) {
							float dif_y = (gallery.screenHeight - imageHeight) / 2 - sy;
							gallery.imageView.postTranslateDur(dif_y, 100F);
						} else if (sy > 0.0f)
							gallery.imageView.postTranslateDur(-sy, 100F);
						else if (bottomY < gallery.screenHeight)
							gallery.imageView.postTranslateDur(gallery.screenHeight - bottomY, 100F);
						if ((int) imageWidth <= gallery.screenWidth) {
							float dif_x = (gallery.screenWidth - imageWidth) / 2 - sx;
							gallery.imageView.postTranslateDurX(dif_x, 100F);
						} else if (sx > 0.0f)
							gallery.imageView.postTranslateDurX(-sx, 100F);
						else if (right < gallery.screenWidth)
							gallery.imageView.postTranslateDurX(gallery.screenWidth - right, 100F);
					}
				}
				break;
			}
		}
		// Returning false leaves each event for the gallery's own touch handling as well.
		return false;
	}

	final MyGallery gallery;
}
