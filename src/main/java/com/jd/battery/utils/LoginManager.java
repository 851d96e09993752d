package com.jd.battery.utils;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.jd.battery.JDApplication;
import com.jd.battery.JDBaseActivity;
import com.jd.battery.activity.HomeActivity;
import com.jd.battery.api.ApiClient;
import com.jd.battery.http.HttpTransmissionService;

/**
 * 云端账号登录状态：登录成功后服务器下发的会话 cookie 保存在 "Set-Cookie" 中
 */
public final class LoginManager {

	private static final LoginManager instance = new LoginManager();

	public static LoginManager getInstance() {
		return instance;
	}

	public boolean isLoggedIn() {
		return !TextUtils.isEmpty(JDApplication.getPreferences().getString("Set-Cookie", ""));
	}

	/**
	 * Signs in again with the saved session: the next requests carry the stored cookie. Then the
	 * start goes on as a signed-out one does: the login task, Home, and the start screen closed.
	 */
	public void autoLogin(Handler handler) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				ApiClient.cookie = JDApplication.getPreferences().getString("Set-Cookie", "");
				JDBaseActivity start = JDApplication.currentActivity;
				start.startService(new Intent(start, HttpTransmissionService.class)
						.setAction(HttpTransmissionService.ACTION_LOGIN_SUCCESSFULLY_TASK));
				start.startActivity(new Intent(start, HomeActivity.class));
				start.finish();
			}
		});
	}
}
