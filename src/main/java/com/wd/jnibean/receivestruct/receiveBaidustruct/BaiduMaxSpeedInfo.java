/*
 * Holds download and upload speeds as ints that start at 0. The setters accept any value,
 * including negatives.
 */
package com.wd.jnibean.receivestruct.receiveBaidustruct;

public class BaiduMaxSpeedInfo {

	private int mDlSpeed = 0;
	private int mUpSpeed = 0;

	public int getDlSpeed() {
		return mDlSpeed;
	}

	public int getUpSpeed() {
		return mUpSpeed;
	}
	public void setDlSpeed(int dlSpeed) {
		mDlSpeed = dlSpeed;
	}

	public void setUpSpeed(int upSpeed) {
		mUpSpeed = upSpeed;
	}
	

}
