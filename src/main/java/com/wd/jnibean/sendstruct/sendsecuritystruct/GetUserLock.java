package com.wd.jnibean.sendstruct.sendsecuritystruct;

import com.wd.jnibean.sendstruct.standardstruct.SendStandardParam;

/**
 * 获取某用户的锁定状态
 */
public class GetUserLock {
	private String mUserName;
	private SendStandardParam mSendStandardParam;
	public GetUserLock(String sUserName) {
		super();
		mUserName = sUserName;
		mSendStandardParam = new SendStandardParam("127.0.0.1", 80, "protocol.csp", "security", "userlock", "get");
	}
	public GetUserLock(String sUserName, String sName) {
		super();
		mUserName = sUserName;
		mSendStandardParam = new SendStandardParam(sName, 80, "protocol.csp", "security", "userlock", "get");
	}
	public GetUserLock(String sUserName, String sName, int sPort) {
		super();
		mUserName = sUserName;
		mSendStandardParam = new SendStandardParam(sName, sPort, "protocol.csp", "security", "userlock", "get");
	}
	public SendStandardParam getSendStandardParam() {
		return mSendStandardParam;
	}
	public String getUserName() {
		return mUserName;
	}
	public void setSendStandardParam(SendStandardParam sendStandardParam) {
		mSendStandardParam = sendStandardParam;
	}
	public void setUserName(String userName) {
		mUserName = userName;
	}
}
