/*
 * Animates a MyImageView's scale by zooming about a fixed pivot to startScale plus scaleDelta
 * times the elapsed milliseconds, capped at duration, reposting itself through the view's handler
 * until duration has passed.
 */
package com.jd.battery.view;

final class ZoomAnimation implements Runnable {
    @Override
    public void run() {
        long currentTime = System.currentTimeMillis();
        // percent holds elapsed time, not a fraction: with duration 100, startScale 1 and
        // scaleDelta 0.01, a run at 50 zooms to 1.5 and any run at 100 or later to 2.
        float percent = Math.min(duration, currentTime - startTime);
        float targetZoom = startScale + scaleDelta * percent;

        view.zoomTo(targetZoom, pivotX, pivotY);
        if (percent < duration) {
            view.mHandler.post(this);
        }
    }

    ZoomAnimation(MyImageView imageview, float duration, long startTime,
        float startScale, float scaleDelta, float pivotX, float pivotY) {
        this.view = imageview;
        this.duration = duration;
        this.startTime = startTime;
        this.startScale = startScale;
        this.scaleDelta = scaleDelta;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
    }

    final MyImageView view;
    final float duration;
    final long startTime;
    final float startScale;
    final float scaleDelta;
    final float pivotX;
    final float pivotY;
}
