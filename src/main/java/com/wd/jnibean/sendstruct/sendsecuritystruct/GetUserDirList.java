package com.wd.jnibean.sendstruct.sendsecuritystruct;

import com.wd.jnibean.sendstruct.standardstruct.SendStandardParam;

/**
 * 获取用户对应的文件夹列表
 */
public class GetUserDirList {
	/**
	 * These fields have package access, so other classes in this package can read or change them
	 * directly without going through the setters.
	 */
	String mUserName;
	/**
	 * Empty string until setSDFlag is called; no constructor sets it.
	 */
	String mSDFlag = "";
	SendStandardParam mSendStandardParam;
	public GetUserDirList(String sUserName) {
		super();
		mUserName = sUserName;
		mSendStandardParam = new SendStandardParam("127.0.0.1", 80, "protocol.csp", "security", "dirlist", "get");
	}
	public GetUserDirList(String sUserName, String sName) {
		super();
		mUserName = sUserName;
		mSendStandardParam = new SendStandardParam(sName, 80, "protocol.csp", "security", "dirlist", "get");
	}
	public GetUserDirList(String sUserName, String sName, int sPort) {
		super();
		mUserName = sUserName;
		mSendStandardParam = new SendStandardParam(sName, sPort, "protocol.csp", "security", "dirlist", "get");
	}
	public String getSDFlag() {
		return mSDFlag;
	}
	public SendStandardParam getSendStandardParam() {
		return mSendStandardParam;
	}
	public String getUserName() {
		return mUserName;
	}
	public void setSDFlag(String flag) {
		mSDFlag = flag;
	}
	public void setSendStandardParam(SendStandardParam sendStandardParam) {
		mSendStandardParam = sendStandardParam;
	}
	public void setUserName(String userName) {
		mUserName = userName;
	}
}
