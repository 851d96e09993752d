/*
 * Turns gestures on a MatrixImageView into zoom actions. A double tap calls toggleZoom on the
 * ZoomTouchListener shared with the view, and onDown returns true. The other callbacks keep the
 * default listener behaviour.
 */
package com.jd.battery.album;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Handles double taps on the image view.
 */
final class GestureTapListener extends GestureDetector.SimpleOnGestureListener {
    final MatrixImageView imageView;
    private final ZoomTouchListener touchHandler;
    
    public GestureTapListener(MatrixImageView imageView, ZoomTouchListener touchHandler) {
        super();
        this.imageView = imageView;
        this.touchHandler = touchHandler;
    }
    
    @Override
    public final boolean onDoubleTap(MotionEvent e) {
        // toggleZoom reads the zoom state back from the image matrix, so repeated double taps
        // alternate between the fitted and the zoomed image.
        touchHandler.toggleZoom();
        return true;
    }
    
    @Override
    public final boolean onDoubleTapEvent(MotionEvent e) {
        return super.onDoubleTapEvent(e);
    }
    
    @Override
    public final boolean onDown(MotionEvent e) {
        // Returning true makes the detector's onTouchEvent report the down as handled, and
        // ZoomTouchListener.onTouch returns that value, so the view keeps receiving the rest of
        // the gesture.
        return true;
    }
    
    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return super.onFling(e1, e2, velocityX, velocityY);
    }
    
    @Override
    public final void onLongPress(MotionEvent e) {
        super.onLongPress(e);
    }
    
    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return super.onScroll(e1, e2, distanceX, distanceY);
    }
    
    @Override
    public final void onShowPress(MotionEvent e) {
        super.onShowPress(e);
    }
    
    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        if (imageView.singleTapListener != null) {
            OnSingleTapListener listener = imageView.singleTapListener;
        }
        return super.onSingleTapConfirmed(e);
    }
    
    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        return super.onSingleTapUp(e);
    }
    
}
