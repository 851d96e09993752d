/*
 * Records one user's login against a device, joining mUserID, mDevID and mRegID with a loginTime
 * kept as text; the IDs start at 0 and loginTime is null until set.
 */
package com.wd.bean;

public class DeviceUserInfoBean {
	
	private String loginTime = null;
	private int    mDevID 	 = 0;
	private int    mRegID 	 = 0;
	private int    mUserID   = 0;
	public int getDevID() {
		return mDevID;
	}
	public String getLoginTime() {
		return loginTime;
	}
	public int getRegID() {
		return mRegID;
	}
	public int getUserID() {
		return mUserID;
	}
	public void setDevID(int mDevID) {
		this.mDevID = mDevID;
	}
	public void setLoginTime(String loginTime) {
		this.loginTime = loginTime;
	}
	public void setRegID(int mRegID) {
		this.mRegID = mRegID;
	}
	public void setUserID(int mUserID) {
		this.mUserID = mUserID;
	}
}
