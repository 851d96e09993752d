package com.jd.battery.album;

/**
 * Listener for single taps on a {@link MatrixImageView}.
 */
public interface OnSingleTapListener{
}
