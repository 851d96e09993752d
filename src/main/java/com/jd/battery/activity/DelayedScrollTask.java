package com.jd.battery.activity;

/**
 * Scrolls the path bar to the given x.
 */
final class DelayedScrollTask implements Runnable {

	private final UploadManagerActivity activity;
	private final int width;

	DelayedScrollTask(UploadManagerActivity activity, int width) {
		this.activity = activity;
		this.width = width;
	}

	@Override
	public void run() {
		activity.pathScroll.smoothScrollTo(width, 0);
	}
}
