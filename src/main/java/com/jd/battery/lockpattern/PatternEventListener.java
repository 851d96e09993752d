package com.jd.battery.lockpattern;

import android.app.Activity;
import android.text.TextUtils;

import com.jd.battery.JDBaseActivity;
import com.jd.battery.R;

import java.util.List;

/**
 * Checks a drawn pattern against the saved one (prefs "jcloud", key "gesture_password": the cell digits, e.g. "01258").
 * Right: unlocked, the screen closes with RESULT_OK. Wrong: the tries left are shown; after the last one, input is
 * locked for 30 s.
 */
final class PatternEventListener implements OnPatternListener {
	static final int MAX_TRIES = 5;
	static final long LOCK_MILLIS = 30000;
	final UnlockGesturePasswordActivity activity;

	PatternEventListener(UnlockGesturePasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPatternStart() {
		activity.handler.removeCallbacks(activity.clearPatternTask);
	}

	@Override
	public void onPatternDetected(List<Integer> pattern) {
		String saved = JDBaseActivity.getSharedPrefs().getString("gesture_password", null);
		if (pattern.size() >= 4 && TextUtils.join("", pattern).equals(saved)) {
			UnlockGesturePasswordActivity.showToast(activity, activity.getString(R.string.gesture_unlock_success));
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
			return;
		}
		activity.patternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
		if (pattern.size() < 4) {
			UnlockGesturePasswordActivity.showToast(activity, activity.getString(R.string.gesture_too_short));
		} else if (++activity.errorCount < MAX_TRIES) {
			activity.messageText.setText(activity.getString(R.string.gesture_wrong, MAX_TRIES - activity.errorCount));
			activity.messageText.startAnimation(activity.shakeAnimation);
		} else {
			activity.patternView.disableInput();
			activity.lockTimer = new LockCountDownTimer(activity, LOCK_MILLIS).start();
		}
		activity.handler.postDelayed(activity.clearPatternTask, 2000);
	}
}
