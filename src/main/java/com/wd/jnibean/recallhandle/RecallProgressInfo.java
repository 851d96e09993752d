/*
 * Holder for a progress value and a speed value, both ints that start at 0 and have no range
 * checks.
 */
package com.wd.jnibean.recallhandle;

public class RecallProgressInfo {

	/**
	 * 接收下载进度
	 */
	private int mPorgress;
	
	/**
	 * 接收下载速度
	 */
	private int mSpeed;

	public int getPorgress() {
		return mPorgress;
	}

	public int getSpeed() {
		return mSpeed;
	}

	public void setPorgress(int mPorgress) {
		this.mPorgress = mPorgress;
	}

	public void setSpeed(int mSpeed) {
		this.mSpeed = mSpeed;
	}
	
}
