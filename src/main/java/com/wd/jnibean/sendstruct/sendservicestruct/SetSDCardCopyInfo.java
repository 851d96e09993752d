package com.wd.jnibean.sendstruct.sendservicestruct;

import com.wd.jnibean.sendstruct.standardstruct.SendStandardParam;

/**
 * 设置 SD映像信息
 */
public class SetSDCardCopyInfo {
	/**
	 * No particular values are given a meaning here and there are no range checks; any int is
	 * stored as passed, including negatives.
	 */
	private int mAutoCopy;
	private int mUserId;
	private SendStandardParam mSendStandardParam;
	public SetSDCardCopyInfo() {
		super();
		this.mAutoCopy = 0;
		this.mUserId = 0;
		mSendStandardParam = new SendStandardParam("127.0.0.1", 80, "protocol.csp", "service", "sdcp", "set");
	}
	public SetSDCardCopyInfo(int sAutoCopy, int sUserId, String sName) {
		super();
		this.mAutoCopy = sAutoCopy;
		this.mUserId = sUserId;
		mSendStandardParam = new SendStandardParam(sName, 80, "protocol.csp", "service", "sdcp", "set");
	}
	public SetSDCardCopyInfo(int sAutoCopy, int sUserId, String sName, int sPort) {
		super();
		this.mAutoCopy = sAutoCopy;
		this.mUserId = sUserId;
		mSendStandardParam = new SendStandardParam(sName, sPort, "protocol.csp", "service", "sdcp", "set");
	}
	public int getAutoCopy() {
		return mAutoCopy;
	}
	public SendStandardParam getSendStandardParam() {
		return mSendStandardParam;
	}
	public int getUserId() {
		return mUserId;
	}
	public void setAutoCopy(int autoCopy) {
		mAutoCopy = autoCopy;
	}
	public void setSendStandardParam(SendStandardParam sendStandardParam) {
		mSendStandardParam = sendStandardParam;
	}
	public void setUserId(int userId) {
		mUserId = userId;
	}
}
