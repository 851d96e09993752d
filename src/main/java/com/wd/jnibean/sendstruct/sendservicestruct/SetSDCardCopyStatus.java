package com.wd.jnibean.sendstruct.sendservicestruct;

import com.wd.jnibean.sendstruct.standardstruct.SendStandardParam;

/**
 * 设置 SD
 */
public class SetSDCardCopyStatus {
	private int mCopyStatus;
	private SendStandardParam mSendStandardParam;
	public SetSDCardCopyStatus() {
		super();
		mCopyStatus = 0;
		mSendStandardParam = new SendStandardParam("127.0.0.1", 80, "protocol.csp", "service", "sdcp_enable", "set");
	}
	/**
	 * sName is the host. This uses the "sdcp_enable" function, unlike SetSDCardCopyInfo, which
	 * uses "sdcp".
	 */
	public SetSDCardCopyStatus(int copyStatus, String sName) {
		super();
		mCopyStatus = copyStatus;
		mSendStandardParam = new SendStandardParam(sName, 80, "protocol.csp", "service", "sdcp_enable", "set");
	}
	public SetSDCardCopyStatus(int copyStatus, String sName, int sPort) {
		super();
		mCopyStatus = copyStatus;
		mSendStandardParam = new SendStandardParam(sName, sPort, "protocol.csp", "service", "sdcp_enable", "set");
	}
	public int getCopyStatus() {
		return mCopyStatus;
	}
	public SendStandardParam getSendStandardParam() {
		return mSendStandardParam;
	}
	public void setCopyStatus(int copyStatus) {
		mCopyStatus = copyStatus;
	}
	public void setSendStandardParam(SendStandardParam sendStandardParam) {
		mSendStandardParam = sendStandardParam;
	}
}
