package com.jd.battery.album;

/**
 * image moving listener
 *
 */
public interface OnMovingListener {
	/**
	 * start moving listener
	 */
	public void startDrag();

	/**
	 * stop moving listener
	 */
	public void stopDrag();
}
