package com.jd.battery.utils;

import android.os.Handler;
import android.text.TextUtils;

import com.jd.battery.JDApplication;
import com.jd.battery.api.ApiClient;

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
	 * Signs in again with the saved session: the next requests carry the stored cookie.
	 */
	public void autoLogin(Handler handler) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				ApiClient.cookie = JDApplication.getPreferences().getString("Set-Cookie", "");
			}
		});
	}
}
