/*
 * Runs MatrixImageView.initData once, just before the first draw after layout, then unregisters
 * itself; returning true lets that draw go ahead.
 */
package com.jd.battery.album;

import android.view.ViewTreeObserver;

final class PreDrawInitializer implements ViewTreeObserver.OnPreDrawListener {
    final MatrixImageView imageView;
    
    PreDrawInitializer(MatrixImageView imageView) {
        this.imageView = imageView;
    }
    
    @Override
    public final boolean onPreDraw() {
        imageView.initData();
        imageView.getViewTreeObserver().removeOnPreDrawListener(this);
        return true;
    }
}
