/*
 * Wraps a Runnable so that any Throwable it throws is printed instead of escaping run().
 */
package com.jd.battery.utils;

/**
 * 一个安全的Runnable
 */
final class SafeRunnable implements Runnable {
	final Runnable runnable;
	SafeRunnable(Runnable runnable){
		this.runnable = runnable;
	}
	
	@Override
	public final void run() {
		try {
			runnable.run();
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
}
