/*
 * Handles taps on a MyGallery's selected image: a double tap toggles it between its base scale and
 * a larger one about the screen centre, and a confirmed single tap, once loading has succeeded,
 * shows or hides the menu and title bars. Both handlers report the event as consumed.
 */
package com.jd.battery.view;

import android.view.MotionEvent;
import android.view.View;

public final class GalleryGestureListener extends android.view.GestureDetector.SimpleOnGestureListener {
	@Override
	public boolean onDoubleTap(MotionEvent e) {
		View v = gallery.getSelectedView();
		if (v instanceof MyImageView) {
			gallery.imageView = (MyImageView) v;
			// With a base scale of 1, the image zooms to 2 unless already enlarged; otherwise an
			// enlarged image returns to its base scale and any other goes to 1.
			if (gallery.imageView.getScaleRate() == 1.0f) {
				if (gallery.imageView.getScale() > gallery.imageView.getScaleRate())
					gallery.imageView.zoomTo(gallery.imageView.getScaleRate(), gallery.screenWidth / 2, gallery.screenHeight / 2);
				else
					gallery.imageView.zoomTo(2.0f, gallery.screenWidth / 2, gallery.screenHeight / 2);
			} else if (gallery.imageView.getScale() > gallery.imageView.getScaleRate())
				gallery.imageView.zoomTo(gallery.imageView.getScaleRate(), gallery.screenWidth / 2, gallery.screenHeight / 2);
			else
				gallery.imageView.zoomTo(1.0f, gallery.screenWidth / 2, gallery.screenHeight / 2);
		}
		return true;
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {
		if (gallery.isLoadSuccess) {
			// 0 and 8 are View.VISIBLE and View.GONE, so each bar flips on its own.
			if (gallery.menuContent.getVisibility() == 0) {
				gallery.menuContent.setVisibility(8);
			} else {
				gallery.menuContent.setVisibility(0);
			}
			
			if (gallery.title_rl.getVisibility() == 0) {
				gallery.title_rl.setVisibility(8);
			} else {
				gallery.title_rl.setVisibility(0);
			}
			
			
		}
		return true;
	}

	public GalleryGestureListener(MyGallery mygallery) {
		gallery = mygallery;
	}

	final MyGallery gallery;
}
