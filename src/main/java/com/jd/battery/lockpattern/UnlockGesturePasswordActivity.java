/*
 * Hosts the gesture unlock screen: a LockPatternView whose events go to PatternEventListener, a
 * status line, a shake animation and a title bar. The handler, the clear and reset Runnables, the
 * error count and the static helpers are package-private, so the listener classes built with this
 * activity can reach them. lockTimer is cancelled in onDestroy when it has been set.
 */
package com.jd.battery.lockpattern;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.jd.battery.R;
import com.jd.battery.view.TitleView;

public class UnlockGesturePasswordActivity extends Activity 
{
	LockPatternView patternView;
	TextView messageText;
	Animation shakeAnimation;
	Toast toast;
	
	int errorCount = 0;
	CountDownTimer  lockTimer = null;
	Handler handler = new Handler();
	Runnable clearPatternTask = new ClearPatternTask(this);
	Runnable resetTask = new ResetPatternTask(this);
	private TitleView titleView;

	/**
	 * Static, so one callback is shared by every instance of this activity.
	 */
	public static PatternCallback sharedPatternCallback;

	// Reuses one centered toast so consecutive messages replace each other.
	static void showToast(UnlockGesturePasswordActivity activity, CharSequence text) {
		if (activity.toast == null) {
			activity.toast = Toast.makeText(activity, text, Toast.LENGTH_SHORT);
			activity.toast.setGravity(Gravity.CENTER, 0, 0);
		} else {
			activity.toast.setText(text);
		}
		activity.toast.show();
	}

	/**
	 * Returns the new count, which is always 0.
	 */
	static int resetErrorCount(UnlockGesturePasswordActivity activity) {
		activity.errorCount = 0;
		return 0;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_password_unlock);
        patternView = (LockPatternView) findViewById(R.id.lock_pattern_view);        
        patternView.setOnPatternListener(patternListener);
        patternView.setTactileFeedbackEnabled(true);
        messageText = (TextView) findViewById(R.id.status_txt);   
        shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_shake);
		titleView = (TitleView) this.findViewById(R.id.titleBar);
		titleView.setTitleBackground(R.color.title_background);
		titleView.setTitleTextColor(UnlockGesturePasswordActivity.this.getResources().getColor(R.color.white));
		titleView.setOnTitleClickListener(new TitleClickListener(this));
	}

	/**
	 * A field initializer, so the listener exists before onCreate attaches it to the pattern view.
	 */
	protected OnPatternListener patternListener = new PatternEventListener(this);
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(lockTimer != null)
			lockTimer.cancel();
	}

	@Override
	protected void onResume() {
		super.onResume();		
	}	
}
