/*
 * Looks up the default Display through the application's window service on first use and caches it
 * in a static field. Width and height are then read from that same Display on every call.
 */
package com.jd.battery.utils;

import android.content.Context;
import android.view.Display;
import android.view.WindowManager;

import com.jd.battery.JDApplication;

/**
 * 获取屏幕信息的帮助工具，要使用的时候直接获取即可
 */
public final class DisplayHelper {
	private static Display display = null;
	public static Display getDisplay() {
		if (display == null) {
			display = ((WindowManager) JDApplication.getInstance().getSystemService(Context.WINDOW_SERVICE))
					.getDefaultDisplay();
		}
		return display;
	}
	public static int getScreenWidth() {
		return getDisplay().getWidth();
	}
	public static int getScreenHeight() {
		return getDisplay().getHeight();
	}
}
