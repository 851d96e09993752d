package com.jd.battery.album;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Pager of the image viewer. While a zoomed MatrixImageView pans (between startDrag and
 * stopDrag) the pager does not take the touch; afterwards it swipes again.
 */
public class AlbumViewPager extends ViewPager implements OnMovingListener {
    private boolean childMoving;

    public AlbumViewPager(Context context) {
        super(context);
    }

    public AlbumViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void startDrag() {
        childMoving = true;
    }

    @Override
    public void stopDrag() {
        childMoving = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (childMoving && ev.getActionMasked() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
