package com.jd.battery.lockpattern;

/**
 * Clears the drawn pattern from the pad.
 */
final class ClearPatternTask implements Runnable {
	final UnlockGesturePasswordActivity activity;

	ClearPatternTask(UnlockGesturePasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.patternView.clearPattern();
	}
}
