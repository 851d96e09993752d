/*
 * Mutable record of an account's state: name, quota and used space as strings, a path, download
 * and upload speeds, and a sync value. String fields start empty and int fields start at 0, so a
 * getter returns null only after its setter was given null.
 */
package com.wd.jnibean.receivestruct.receiveBaidustruct;

public class BaiduAccountInfo {

	private String mUName = "";
	private String mQuota = "";
	private String mUsed = "";

	private String mPath = "";
	private int mDlSpeed = 0;
	private int mUpSpeed = 0;
	private int mSync = 0;

	public int getDlSpeed() {
		return mDlSpeed;
	}

	public String getPath() {
		return mPath;
	}

	public String getQuota() {
		return mQuota;
	}

	public int getSync() {
		return mSync;
	}

	public String getUName() {
		return mUName;
	}

	public int getUpSpeed() {
		return mUpSpeed;
	}

	public String getUsed() {
		return mUsed;
	}

	/**
	 * Sets name, quota and used space in one call and leaves path, speeds and sync untouched.
	 */
	public void setAccountInfoValue(String uName,String quota,String used)
	{
		mUName = uName;
		mQuota = quota;
		mUsed = used;
	}

	public void setDlSpeed(int dlSpeed) {
		mDlSpeed = dlSpeed;
	}

	public void setPath(String path) {
		mPath = path;
	}


	public void setQuota(String quota) {
		mQuota = quota;
	}

	public void setSync(int sync) {
		mSync = sync;
	}

	public void setUName(String uName) {
		mUName = uName;
	}

	public void setUpSpeed(int upSpeed) {
		mUpSpeed = upSpeed;
	}

	public void setUsed(String used) {
		mUsed = used;
	}

}
