/*
 * Wraps a SendUserStandardParam aimed at "protocol.csp", "security", "pwdchk_only" and "set". It
 * is built in two steps: first the parameter object is constructed, then initSendStandardParam is
 * called with a host and port. The one- and two-argument constructors use their string as the
 * host, with port 80 when it is omitted. The three-argument constructor builds the parameter
 * object from its strings and always uses port 80.
 */
package com.wd.jnibean.sendstruct.sendsecuritystruct;

import com.wd.jnibean.sendstruct.standardstruct.SendUserStandardParam;

/**
 * 验证用户名密码是否正确
 */
public class ChkUserOnly {
	private SendUserStandardParam mSendUserStandardParam;

	public ChkUserOnly(String sName) {
		super();
		this.mSendUserStandardParam = new SendUserStandardParam();
		mSendUserStandardParam.initSendStandardParam(sName, 80, "protocol.csp", "security", "pwdchk_only", "set");
	}
	public ChkUserOnly(String sName, int sPort) {
		super();
		this.mSendUserStandardParam = new SendUserStandardParam();
		mSendUserStandardParam.initSendStandardParam(sName, sPort, "protocol.csp", "security", "pwdchk_only", "set");
	}
	public ChkUserOnly(String sid, String sKey, String sIP) {
		super();
		this.mSendUserStandardParam = new SendUserStandardParam(sid, sKey, sKey);
		mSendUserStandardParam.initSendStandardParam(sIP, 80, "protocol.csp", "security", "pwdchk_only", "set");
	}
	public SendUserStandardParam getSendUserStandardParam() {
		return mSendUserStandardParam;
	}
	public void setSendUserStandardParam(
			SendUserStandardParam sendUserStandardParam) {
		mSendUserStandardParam = sendUserStandardParam;
	}
}
