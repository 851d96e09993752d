package com.jd.battery;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;

import com.jd.battery.api.OAirApi;
import com.jd.battery.log.LogFlags;
import com.jd.battery.view.LoadingDialog;

/**
 * Base for all activities: it registers each one with JDApplication, tracks the foreground
 * activity, and routes back presses to the shared progress dialog.
 */
public class JDBaseActivity extends FragmentActivity {

	private static SharedPreferences preferences;
	public static LoadingDialog progressDialog;
	protected final String className = getClass().getName();
	public static long startTime = 0;// 开始时间
	public static Handler handler = new FinishAwareHandler();

	/**
	 * Returns the SharedPreferences associated with this activity.
	 * 
	 * @return SharedPreferences
	 */
	public static SharedPreferences getSharedPrefs() {
		// Cached after the first call and shared by every activity.
		if (preferences == null) {
			preferences = JDApplication.getInstance().getSharedPreferences("jcloud", MODE_PRIVATE);
		}

		return preferences;
	}

	/**
	 * The request code is always 1. A null activity does nothing, and every exception is
	 * swallowed.
	 */
	public static void startActivityForResultSafely(Activity activity, Intent intent) {
		try {
			if (activity != null) {
				activity.startActivityForResult(intent, 1);
			}
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
		} catch (Exception e) {
			if (LogFlags.infoEnabled) {
				new StringBuilder("startActivityForResultNoException -->> Exception:").append(e.getMessage());
				LogFlags.logVerbose();
			}
		}
	}

	/**
	 * 返回键按下且没有加载框时，返回true拦截返回键
	 * 
	 * @return true拦截返回键，false交给系统处理
	 */
	public boolean isBackIntercepted() {
		return false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		LogFlags.logInfo();
		// Set before the exiting check, so an activity that finishes right away can still be
		// currentActivity.
		JDApplication.currentActivity = this;
		JDApplication.getInstance().addActivity(this);
		startTime = System.currentTimeMillis();
		if (JDApplication.getInstance().isExiting()) {
			LogFlags.logInfo();
			finish();
		}

	}

	@Override
	protected void onDestroy() {

		super.onDestroy();

		LogFlags.logInfo();
		// Requests tied to this activity are cancelled before it leaves the list.
		OAirApi.getInstance().cancelRequests(this);
		JDApplication.getInstance().removeActivity(this);
	}

	/*
	 * 拦截返回键的动作
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true; // 此变量控制对KEYCODE_BACK的响应
		switch (keyCode) {
		// Back with a dialog open only dismisses the dialog and consumes the key. A subclass
		// returning true from isBackIntercepted also consumes it, because result stays true.
		case KeyEvent.KEYCODE_BACK:
			if (progressDialog != null) {
				dismissProgressDialog();
			} else if (!isBackIntercepted()) {
				result = super.onKeyDown(keyCode, event);
			}
			break;
		default:
			result = super.onKeyDown(keyCode, event);
			break;
		}
		return result;
	}

	/**
	 * 关闭当前加载进度条
	 */
	public static void dismissProgressDialog() {
		// progressDialog is static across activities. It is nulled even when not showing, so the
		// next back press reaches normal handling.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.cancel();
		}
		progressDialog = null;
	}

	/** Shows the shared loading dialog over the given activity; back or dismissProgressDialog closes it. */
	public static void showLoading(Activity activity) {
		dismissProgressDialog();
		progressDialog = new LoadingDialog(activity);
		progressDialog.show();
	}

	/**
	 * Runs a task that needs the cloud account. The tree has no sign-in screen (sign-in is a stand-in), so the
	 * task runs at once, signed in or not.
	 */
	public void runWithLogin(Runnable task) {
		task.run();
	}

	/** Queues the local paths as uploads into the cloud folder target, then closes this screen. */
	public void uploadFiles(com.jd.battery.domain.JDFile target, String[] paths) {
		java.util.ArrayList<com.jd.battery.domain.JDFile> list = new java.util.ArrayList<com.jd.battery.domain.JDFile>();
		for (String path : paths) {
			list.add(com.jd.battery.domain.JDFile.getUploadJdFile(path, target.getFileId()));
		}
		com.jd.battery.http.HttpTransmissionService.enqueueFiles(list);
		refreshTransferState(true);
		dismissProgressDialog();
		finish();
	}

	/** With transfers pending, starts the transfer service that runs them (if not running yet). */
	public void refreshTransferState(boolean pending) {
		if (pending) {
			startService(new Intent(this, com.jd.battery.http.HttpTransmissionService.class));
		}
	}

	public void showMessage(String message) {
		android.widget.Toast.makeText(this, message, android.widget.Toast.LENGTH_SHORT).show();
	}

	@Override
	protected void onPause() {
		super.onPause();
		LogFlags.logInfo();
		com.a.a.a_2.a(this);

		com.b.a.a_2.a();
	}

	@Override
	protected void onResume() {
		super.onResume();
		LogFlags.logInfo();
		com.a.a.a_2.b(this);
		// Refreshed on every resume, since onCreate sets it only once.
		JDApplication.currentActivity = this;
		com.b.a.a_2.a(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		LogFlags.logInfo();

	}

	@Override
	protected void onStop() {
		super.onStop();
		LogFlags.logInfo();

	}

	public static void postRunnable(Runnable runnable) {
		// Dropped instead of run if the app is exiting when the message is dispatched.
		handler.post(runnable);
	}

	/** The running transfer service (set in its onCreate), or null. */
	private static com.jd.battery.http.HttpTransmissionService transmissionService;

	public static void setTransmissionService(com.jd.battery.http.HttpTransmissionService service) {
		transmissionService = service;
	}

	public static com.jd.battery.http.HttpTransmissionService getTransmissionService() {
		return transmissionService;
	}

}
