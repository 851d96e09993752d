/*
 * Stores a user's name, ID, password and device ID, along with whether the password should be
 * remembered, which is kept in mURemPw as REM_PW or REM_NOT_PW.
 */
package com.wd.bean;

public class UserInfoBean {
	
	public static final int REM_NOT_PW = 0;
	public static final int REM_PW     = 1;
	
	private String mUname = ""; 
	private int mUID = 0;
	/**
	 * This defaults to REM_NOT_PW, and the setter accepts any int, not just the two constants.
	 */
	private int mURemPw = REM_NOT_PW;
	private String mUPassword = "";
	private int mDevID = 0;
	
	public int getDevID() {
		return mDevID;
	}
	public int getUID() {
		return mUID;
	}
	public String getUPassword() {
		return mUPassword;
	}
	public int getURemPw() {
		return mURemPw;
	}
	public String getUname() {
		return mUname;
	}
	public void setDevID(int mDevID) {
		this.mDevID = mDevID;
	}
	public void setUID(int mUID) {
		this.mUID = mUID;
	}
	public void setUPassword(String mUPassword) {
		this.mUPassword = mUPassword;
	}
	public void setURemPw(int mURemPw) {
		this.mURemPw = mURemPw;
	}
	public void setUname(String mUname) {
		this.mUname = mUname;
	}
	
}
