/*
 * Screen width comes from DisplayHelper's cached Display, which is kept in a local static field.
 * density stays 0 until setDensity is called, so dpToPx and getScreenDensity return 0 before then.
 */
package com.jd.battery.utils;

import android.view.Display;

import com.jd.battery.log.LogFlags;

/**
 * 与屏幕相关的工具类
 */
public final class ScreenUtil {

	/**************************************************************************
	 * 类内部使用变量
	 **************************************************************************/
	private static float density;
	private static Display display;

	/**
	 * 获取屏幕宽度
	 */

	public static int getScreenWidth() {
		if (display == null) {
			display = DisplayHelper.getDisplay();
		}
		return display.getWidth();
	}
	
	/**
	 * 设置屏幕像素密度
	 */
	public static void setDensity(float density) {
		ScreenUtil.density = density;
		if (LogFlags.infoEnabled) {
			
			LogFlags.logInfo();
		}
	}

	/**
	 * 把dp转换为px
	 */
	public static int dpToPx(float dp) {
		// Adding 0.5 before truncating rounds to the nearest pixel: density 1.5 and 3 dp give 4.5
		// + 0.5 = 5.
		return (int) (density * dp + 0.5f);
	}

	/**
	 * 屏幕像素密度乘以100，例如1.5倍屏为150
	 */
	public static int getScreenDensity() {
		return (int) (density * 100);
	}

	/**
	 * 标题栏文字的最大宽度：屏幕宽度减去两侧按钮所占的120dp
	 */
	public static int getTitleMaxWidth() {
		// At density 2 this is the width minus 240 px.
		return getScreenWidth() - dpToPx(120);
	}
}
