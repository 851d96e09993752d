/*
 * Handles pinch zoom, panning and release snap-back for a MatrixImageView by copying its image
 * matrix, changing the copy and setting it back. onTouch picks a drag, zoom or zoomed-out drag
 * mode from down events and works out scale and offsets against the baseline that initData stored
 * on the view (mMatrix, mScale, mImageWidth, mImageHeight). It reports drag start and stop to the
 * view's moving listener. Every event is then passed to the view's GestureDetector, whose
 * GestureTapListener calls toggleZoom on a double tap.
 */
package com.jd.battery.album;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public final class ZoomTouchListener implements View.OnTouchListener {
    /**
     * MODE_NONE is only the initial value; each down sets drag or zoomed-out drag.
     */
    private static final int MODE_NONE = 0;
    private static final int MODE_DRAG = 1;
    private static final int MODE_ZOOM = 2;
    private static final int MODE_DRAG_ZOOMEDOUT = 3;

    final MatrixImageView view;

    float    maxScale;

    float    doubleTapScale;

    /**
     * Set on each down and cleared once a horizontal pan actually moves the image; while set, a
     * blocked horizontal swipe reports stopDrag.
     */
    boolean dragStarted;

    private int      mode;
    private float    lastDistance;
    private Matrix   workMatrix;
    private PointF   lastPoint;

    /**
     * Worked out on each down from the current edges: canScrollRight is false when translate x is
     * at least 0, and canScrollLeft is false when the image's right edge is at or left of the
     * view's right side.
     */
    boolean canScrollLeft;
    boolean canScrollRight;
    
    public ZoomTouchListener(MatrixImageView view) {
        this.view = view;

        maxScale       = 6.0f;
        doubleTapScale = 2.0f;
        mode           = MODE_NONE;
        workMatrix     = new Matrix();
        dragStarted    = false;
        lastPoint      = new PointF();
    }
    
    /**
     * Spread between the first two pointers; it is only called on a pointer-down or after a count
     * check, because getX(1) needs a second pointer.
     */
    private static float distance(MotionEvent e) {
        float dx = e.getX(1) - e.getX(0);
        float dy = e.getY(1) - e.getY(0);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }
    
    private void notifyDragStop() {
        if (view.moveListener != null) {
            view.moveListener.stopDrag();
        }
    }
    
    /**
     check is the image set to match the screen.
     */
    private boolean isZoomed() {
        // Compares the current x scale with the baseline mScale from initData; any difference,
        // larger or smaller, counts as zoomed.
        float values[] = new float[9];
        view.getImageMatrix().getValues(values);
        return values[Matrix.MSCALE_X] != view.mScale;
    }
    
    /**
     * Toggles between the initial matrix and the initial matrix scaled
     * by {@link #doubleTapScale} around the view center.
     */
    public final void toggleZoom() {
        // The scale is always applied to the baseline mMatrix, so panning done while zoomed is
        // dropped. Example: at baseline 0.5 a double tap gives x scale 1.0, and a second tap, with
        // target 1, restores the baseline exactly.
        float targetScale = doubleTapScale;
        if (isZoomed()) {
            targetScale = 1.0f;
        }

        workMatrix.set(view.mMatrix);
        workMatrix.postScale(
                targetScale,
                targetScale,
                view.getWidth() / 2,
                view.getHeight() / 2
            );

        view.setImageMatrix(workMatrix);
    }
    
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                mode = MODE_DRAG;
                lastPoint.set(event.getX(), event.getY());
                // MATRIX scale type lets setImageMatrix take effect. A view in CENTER is treated
                // as zoomed out, and pinches are ignored for the rest of that gesture.
                if (view.getScaleType() != ImageView.ScaleType.CENTER) {
                    view.setScaleType(ImageView.ScaleType.MATRIX);
                } else {
                    mode = MODE_DRAG_ZOOMEDOUT;
                }

                if (view.moveListener != null) {
                    view.moveListener.startDrag();
                }
                
                canScrollLeft = true;
                canScrollRight = true;

                dragStarted = true;

                float[] values = new float[9];
                view.getImageMatrix().getValues(values);

                if (values[Matrix.MTRANS_X] >= 0) {
                    canScrollRight = false;
                }

                // Example: baseline width 2160 at scale 0.5 is 1080 px, so with translate 0 in a
                // 1080 px view both horizontal directions are blocked.
                if (values[Matrix.MTRANS_X] + view.mImageWidth * values[Matrix.MSCALE_X]
                        <= view.getWidth()) {
                    canScrollLeft = false;
                }
                break;
            }
            
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                //adjust the image position
                float[] values = new float[9];
                view.getImageMatrix().getValues(values);
                // On release, an image below baseline scale snaps back to the initial matrix.
                // Otherwise an image shorter than the view is centred vertically: view height 1920
                // and scaled height 1320 give tY 300.
                boolean status = values[Matrix.MSCALE_X] < view.mScale;
                if (status) {
                    workMatrix.set(view.mMatrix);
                    view.setImageMatrix(workMatrix);
                } else {
                    //vertical
                    float[] values1 = new float[9];
                    view.getImageMatrix().getValues(values1);

                    float h = view.mImageHeight * values1[Matrix.MSCALE_Y];

                    if (h < view.getHeight()) {
                        float tY = (view.getHeight() - h) / 2.0f;
                        if (tY != values1[Matrix.MTRANS_Y]) {
                            workMatrix.set(view.getImageMatrix());
                            workMatrix.postTranslate(0, tY - values1[Matrix.MTRANS_Y]);
                            view.setImageMatrix(workMatrix);
                        }
                    }
                }
                notifyDragStop();
                break;
            }
            
            
            case MotionEvent.ACTION_POINTER_DOWN: {
                if (mode == MODE_DRAG_ZOOMEDOUT) {
                    return true;
                }
                // Records the starting spread, so each move scales by new spread over previous
                // spread.
                mode = MODE_ZOOM;
                lastDistance = distance(event);
                break;
            }
            
            
            case MotionEvent.ACTION_MOVE: {
                if (mode == MODE_ZOOM) { // zooming
                    if (event.getPointerCount() < 2) {
                        break;
                    }
                    final float newDistance = distance(event);

                    // to avoid crazy speed zoom
                    if (newDistance <= 10.0f) {
                        // Spreads of 10 px or less are skipped, so once a move has been applied
                        // lastDistance stays above 10 for the next ratio.
                        break;
                    }

                    // The ratio is taken against the last event, so scales compound: spreads 100,
                    // 120, 150 give 1.2 and then 1.25.
                    float newScale = newDistance / lastDistance;

                    lastDistance = newDistance;
                    workMatrix.set(view.getImageMatrix());

                    float[] values = new float[9];
                    workMatrix.getValues(values);

                    // clamp the scale to maxScale
                    if (values[Matrix.MSCALE_X] * newScale > maxScale) {
                        // Example: scale 4 with ratio 2 would reach 8, so the ratio becomes 6 / 4
                        // = 1.5 and the result lands on maxScale.
                        newScale = maxScale / values[Matrix.MSCALE_X];
                    }
                    // Growing, or shrinking below baseline, pivots on the view centre. Otherwise
                    // the pivot moves to x = 0 when scaling about the centre would pull the left
                    // edge inside the view. It moves to the right edge when scaling about x = 0
                    // would leave the right edge short, and this second check wins.
                    PointF pivot;
                    // scale to the center
                    if ((values[Matrix.MSCALE_X] * newScale < view.mScale) || (newScale >= 1.0f)) {
                        pivot = new PointF(view.getWidth() / 2, view.getHeight() / 2);
                    } else {
                        final float newSizeX = view.mImageWidth * values[Matrix.MSCALE_X];
                        float x = view.getWidth() / 2; // the pivot.x in match width
                        float y = view.getHeight() / 2;

                        if (((view.getWidth() / 2 - values[Matrix.MTRANS_X]) * newScale)
                                < view.getWidth() / 2) {
                            x = 0;
                        }
                        if ((((newSizeX + values[Matrix.MTRANS_X]) * newScale))
                                < view.getWidth()) {
                            x = view.getWidth();
                        }

                        pivot = new PointF(x, y);
                    }

                    workMatrix.postScale(
                            newScale,
                            newScale,
                            pivot.x,
                            pivot.y
                        );

                    view.setImageMatrix(workMatrix);
                } else
                if (mode == MODE_DRAG) {
                    
                    // draging
                    if (this.isZoomed()) {
                        // zoomed, the image can be dragged
                        float deltaX = event.getX() - lastPoint.x;
                        float deltaY = event.getY() - lastPoint.y;
                        // Moves of 10 px or less leave lastPoint unchanged, so small steps add up
                        // until they pass the threshold.
                        if (Math.sqrt(deltaX * deltaX + deltaY * deltaY) > 10) {

                            lastPoint.set(event.getX(), event.getY());

                            workMatrix.set(view.getImageMatrix());
                            float[] values = new float[9];
                            workMatrix.getValues(values);


                            /*
                            calculate the distance when draging

                            make the image not to move out the screen.
                            */
                            float max = view.getHeight();
                            float dy;
                            // Keeps the top at or above the view top and the bottom at or below
                            // the view bottom; an image shorter than the view does not move
                            // vertically. Example: scaled height 3000 in a 1920 view allows
                            // translate y from -1080 to 0.
                            if (view.mImageHeight * values[Matrix.MSCALE_Y] < max) {
                                dy = 0;
                            } else
                            if (values[Matrix.MTRANS_Y] + deltaY > 0) {
                                // prevent to move out of the screen
                                dy = -values[Matrix.MTRANS_Y];
                            } else
                            if (values[Matrix.MTRANS_Y] + deltaY
                                    < -(view.mImageHeight * values[Matrix.MSCALE_Y] - max)) {
                                // prevent to move out
                                dy = -(view.mImageHeight * values[Matrix.MSCALE_Y] - max)
                                    - values[Matrix.MTRANS_Y];
                            } else {
                                dy = deltaY;
                            }

                            float dx;
                            float maxw = view.getWidth();
                            // At a blocked edge the image does not move sideways. If the swipe is
                            // mostly horizontal (|deltaX| * 0.4 > |dy|) and no pan has moved it
                            // yet in this gesture, stopDrag is reported.
                            if (!canScrollLeft && deltaX < 0) {
                                if (java.lang.Math.abs(deltaX) * 0.4f
                                        > java.lang.Math.abs(dy)) {
                                    if (dragStarted) {
                                        notifyDragStop();
                                    }
                                }
                                dx = 0;
                            } else
                            if (!canScrollRight && deltaX > 0) {
                                if (java.lang.Math.abs(deltaX) * 0.4f
                                        > java.lang.Math.abs(dy)) {
                                    if (dragStarted) {
                                        notifyDragStop();
                                    }
                                }
                                dx = 0;
                            } else {
                                // Once a horizontal pan goes through, both directions reopen and
                                // dragStarted is cleared, so later edge hits in this gesture no
                                // longer report stopDrag.
                                canScrollLeft = true;
                                canScrollRight = true;

                                if (dragStarted) {
                                    dragStarted = false;
                                }

                                // Same clamp as the vertical one, against the view width.
                                if (view.mImageWidth * values[Matrix.MSCALE_X] < maxw) {
                                    dx = 0;
                                } else
                                if (values[Matrix.MTRANS_X] + deltaX > 0) {
                                    dx = -values[Matrix.MTRANS_X];
                                } else
                                if (values[Matrix.MTRANS_X] + deltaX
                                        < -(view.mImageWidth * values[Matrix.MSCALE_X] - maxw)) {
                                    dx = -(view.mImageWidth * values[Matrix.MSCALE_X] - maxw)
                                            - values[Matrix.MTRANS_X];
                                } else {
                                    dx = deltaX;
                                }
                            }

                            workMatrix.postTranslate(dx, dy);
                            view.setImageMatrix(workMatrix);
                        }
                    } else {
                        // At baseline scale a drag moves nothing and reports stopDrag on each
                        // move; moves in the zoomed-out or none modes do the same.
                        notifyDragStop();
                    }
                } else {
                    notifyDragStop();
                }
                break;
            }
        }
        
        // The detector's result decides whether the event is consumed; GestureTapListener.onDown
        // returns true, so the down is consumed and later events of the gesture keep arriving.
        return view.mGestureDetector.onTouchEvent(event);
    }
    
}
