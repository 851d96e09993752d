package com.jd.battery.lockpattern;

import com.jd.battery.R;

/**
 * Ends the lock: pad cleared and open again, prompt back, error count 0.
 */
final class ResetPatternTask implements Runnable {
	final UnlockGesturePasswordActivity activity;

	ResetPatternTask(UnlockGesturePasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.patternView.clearPattern();
		activity.patternView.enableInput();
		activity.messageText.setText(R.string.gesture_draw_prompt);
		UnlockGesturePasswordActivity.resetErrorCount(activity);
	}
}
