/*
 * Moves a MyImageView horizontally by velocity times elapsed time, capped at duration; each run
 * applies only the change since the last one, tracked in the view's _dx, and reposts itself until
 * duration elapses.
 */
package com.jd.battery.view;

final class TranslateXAnimation implements Runnable {
	TranslateXAnimation(MyImageView imageview, float duration, long startTime, float velocity) {
		view = imageview;
		this.duration = duration;
		this.startTime = startTime;
		this.velocity = velocity;
	}

	@Override
	public void run() {
		long now = System.currentTimeMillis();
		float elapsed = Math.min(duration, now - startTime);
		view.postTranslate(velocity * elapsed - view._dx, 0.0F);
		view._dx = velocity * elapsed;
		if (elapsed < duration)
			view.mHandler.post(this);
	}

	final MyImageView view;
	final float duration;
	final long startTime;
	final float velocity;
}
