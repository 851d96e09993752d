/*
 * Runs a Runnable on a new thread, wrapped so that throwables are only printed.
 */
package com.jd.battery.utils;

/**
 * 线程帮助类
 */
public final class ThreadHelper {

	/**
	 * 新开一个线程执行语句块
	 */
	public static void execute(Runnable runnable){
		Runnable safeRunnable = new SafeRunnable(runnable);
		Thread t = new Thread(safeRunnable);
		t.start();
	}

}
