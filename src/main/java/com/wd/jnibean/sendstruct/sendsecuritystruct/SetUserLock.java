package com.wd.jnibean.sendstruct.sendsecuritystruct;

import com.wd.jnibean.sendstruct.standardstruct.SendStandardParam;

/**
 * 设置用户是否被锁定
 */
public class SetUserLock {
	private String mUserName;
	/**
	 * A primitive boolean, so it is never null. Note that the getter is isUserLock while the
	 * setter is setIsUserLock.
	 */
	private boolean mIsUserLock;
	private SendStandardParam mSendStandardParam;
	public SetUserLock(String sUserName, boolean sIsUserLock) {
		super();
		mUserName = sUserName;
		mIsUserLock = sIsUserLock;
		mSendStandardParam = new SendStandardParam("127.0.0.1", 80, "protocol.csp", "security", "userlock", "set");
	}
	public SetUserLock(String sUserName, boolean sIsUserLock, String sName) {
		super();
		mUserName = sUserName;
		mIsUserLock = sIsUserLock;
		mSendStandardParam = new SendStandardParam(sName, 80, "protocol.csp", "security", "userlock", "set");
	}
	public SetUserLock(String sUserName, boolean sIsUserLock, String sName, int sPort) {
		super();
		mUserName = sUserName;
		mIsUserLock = sIsUserLock;
		mSendStandardParam = new SendStandardParam(sName, sPort, "protocol.csp", "security", "userlock", "set");
	}
	public SendStandardParam getSendStandardParam() {
		return mSendStandardParam;
	}
	public String getUserName() {
		return mUserName;
	}
	public boolean isUserLock() {
		return mIsUserLock;
	}
	public void setIsUserLock(boolean isUserLock) {
		mIsUserLock = isUserLock;
	}
	public void setSendStandardParam(SendStandardParam sendStandardParam) {
		mSendStandardParam = sendStandardParam;
	}
	public void setUserName(String userName) {
		mUserName = userName;
	}
}
