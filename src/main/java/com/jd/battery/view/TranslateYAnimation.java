/*
 * Moves a MyImageView vertically by velocity times elapsed time, capped at duration; each run
 * applies only the change since the last one, tracked in the view's _dy, and reposts itself until
 * duration elapses.
 */
package com.jd.battery.view;

final class TranslateYAnimation implements Runnable {
	TranslateYAnimation(MyImageView imageview, float duration, long startTime, float velocity) {
		view = imageview;
		this.duration = duration;
		this.startTime = startTime;
		this.velocity = velocity;
	}

	@Override
	public void run() {
		long now = System.currentTimeMillis();
		float elapsed = Math.min(duration, now - startTime);
		view.postTranslate(0.0F, velocity * elapsed - view._dy);
		view._dy = velocity * elapsed;
		if (elapsed < duration)
			view.mHandler.post(this);
	}

	final MyImageView view;
	final float duration;
	final long startTime;
	final float velocity;
}
