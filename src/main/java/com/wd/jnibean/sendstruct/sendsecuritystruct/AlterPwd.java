/*
 * Bundles a new password and a checked flag with a SendUserStandardParam aimed at "protocol.csp",
 * "security", "pwdmod" and "set". Each constructor first creates the parameter object and then
 * calls initSendStandardParam with a host and a port, which is 80 when none is given. The one- and
 * two-argument constructors use the no-argument SendUserStandardParam and treat their string as
 * the host. The longer constructors pass name, sid and key into the parameter object and take the
 * host as a separate argument.
 */
package com.wd.jnibean.sendstruct.sendsecuritystruct;

import com.wd.jnibean.sendstruct.standardstruct.SendUserStandardParam;

/**
 * 修改登录密码
 */
public class AlterPwd {
	/**
	 * Defaults to false until setChecked changes it; read back through getChecked.
	 */
	private boolean ischecked = false;
	/**
	 * Empty string by default; only setPwd changes it, since no constructor takes a password.
	 */
	private String mPwd = "";
	private SendUserStandardParam mSendUserStandardParam;
	public AlterPwd(String sName) {
		super();
		this.mSendUserStandardParam = new SendUserStandardParam();
		mSendUserStandardParam.initSendStandardParam(sName, 80, "protocol.csp", "security", "pwdmod", "set");
	}
	public AlterPwd(String sName, int sPort) {
		super();
		this.mSendUserStandardParam = new SendUserStandardParam();
		mSendUserStandardParam.initSendStandardParam(sName, sPort, "protocol.csp", "security", "pwdmod", "set");
	}
	public AlterPwd(String sName, String sid, String sKey, String sIP) {
		super();
		this.mSendUserStandardParam = new SendUserStandardParam(sName, sid, sKey);
		mSendUserStandardParam.initSendStandardParam(sIP, 80, "protocol.csp", "security", "pwdmod", "set");
	}
	public AlterPwd(String sName, String sid, String sKey, String sIP, int sPort) {
		super();
		this.mSendUserStandardParam = new SendUserStandardParam(sName, sid, sKey);
		mSendUserStandardParam.initSendStandardParam(sIP, sPort, "protocol.csp", "security", "pwdmod", "set");
	}
	public boolean getChecked() {
		return ischecked;
	}
	public String getPwd() {
		return mPwd;
	}
	public SendUserStandardParam getSendUserStandardParam() {
		return mSendUserStandardParam;
	}
	public void setChecked(boolean checked) {
		ischecked = checked;
	}
	public void setPwd(String pwd) {
		mPwd = pwd;
	}
	public void setSendUserStandardParam(SendUserStandardParam sendUserStandardParam) {
		mSendUserStandardParam = sendUserStandardParam;
	}
}
