/*
 * Loads the jdbitmapkit native library and retries on UnsatisfiedLinkError, up to three attempts
 * in total, before setting loaded.
 */
package com.jd.battery.utils;

import com.jd.battery.log.LogFlags;

/**
 * 本地库装载器
 */
public final class NativeLoader {

	/**
	 * 所有装载尝试都失败后置为true
	 */
	public static boolean loaded = false;

	public static void loadNativeLibrary() {
		if (LogFlags.infoEnabled) {
			LogFlags.logInfo();;
		}
		int maxTryTimes = 3;
		int tryTimes = 0;
		while (tryTimes < maxTryTimes) {
			try {
				System.loadLibrary("jdbitmapkit");
				break;
			} catch (UnsatisfiedLinkError e) {
				if (LogFlags.infoEnabled) {
					LogFlags.logInfo();;
				}
				e.printStackTrace();
				// tryTimes grows only on failure. Failures at 0 and 1 retry, the failure at 2 sets
				// loaded and stops, and any success breaks at once.
				if (tryTimes < maxTryTimes - 1) {
					tryTimes++;
				} else {
					loaded =true;
					break;
				}
			}
		}
	}
}
