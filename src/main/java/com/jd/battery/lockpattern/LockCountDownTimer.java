package com.jd.battery.lockpattern;

import android.os.CountDownTimer;

import com.jd.battery.R;

/**
 * The lock after too many wrong patterns: shows the seconds left, then runs the activity's resetTask.
 */
final class LockCountDownTimer extends CountDownTimer {
	final UnlockGesturePasswordActivity activity;

	LockCountDownTimer(UnlockGesturePasswordActivity activity, long millis) {
		super(millis, 1000);
		this.activity = activity;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		activity.messageText.setText(activity.getString(R.string.gesture_locked, (int) (millisUntilFinished / 1000)));
	}

	@Override
	public void onFinish() {
		activity.resetTask.run();
	}
}
