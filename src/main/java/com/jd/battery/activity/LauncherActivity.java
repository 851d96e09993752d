/*
 * Shows the launch screen and routes the user. The first launch goes to the guide and finishes;
 * later launches wait, then open the home screen and finish.
 */
package com.jd.battery.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import com.jd.battery.R;
import com.jd.battery.guide.GuideActivity;
import com.stats.agent.StatsAgent;

/**
 * 应用启动画面
 */
public class LauncherActivity extends Activity {

	private final Handler mHandler = new Handler();
	private Runnable mLauncher;

	static void startHome(LauncherActivity activity) {
		activity.startActivity(new Intent(activity, HomeActivity.class));
		activity.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_launcher);
		
		SharedPreferences launchPref = getSharedPreferences("launcher", Context.MODE_PRIVATE);
		// The flag is read and then cleared at once, so the guide route is taken only on the very
		// first launch, even if the guide is left early.
		boolean firstLaunch = launchPref.getBoolean(FIST_LAUNCH, true);
		final SharedPreferences.Editor e = launchPref.edit();
		e.putBoolean(FIST_LAUNCH, false);
		e.commit();
		
		if(firstLaunch) {
			
			Intent i = new Intent(this, GuideActivity.class);
			startActivity(i);
			finish();
		} else {
			
			mLauncher = new LauncherRunnable(this);
		}

	}

	@Override
	protected void onPause() {
		super.onPause();
		if (mLauncher != null) {
			mHandler.removeCallbacks(mLauncher);
		}
		StatsAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The delayed start is posted on each resume and cancelled on each pause. Leaving the
		// screen stops it, and coming back restarts the full 1500 ms wait.
		if (mLauncher != null) {
			mHandler.postDelayed(mLauncher, 1500);
		}
		StatsAgent.onResume(this);
	}
	
	private static final String FIST_LAUNCH = "first_launch";
}
