package com.wd.jnibean.sendstruct.sendwifinetstruct;

import com.wd.jnibean.sendstruct.standardstruct.SendStandardParam;

/**
 * 设置连接接入点信息
 *
 */
public class SetLinkSSIDInfo {

	private String mSSID;// SSID名字
	private String mPasswd;// 密码
	/**
	 * Set to 1 by every constructor, and only setDhcp changes it.
	 */
	private int mDhcp;// 是否启动dhcp; 1启动 0不启动
	private int mSecurity;// 加密方式
	private int mEncryptype;// 加加密类型
	private SendStandardParam mSendStandardParam;

	public SetLinkSSIDInfo() {
		mSSID = "";
		mPasswd = "";
		mDhcp = 1;
		mSecurity = 0;
		mEncryptype = 0;
		// Points at the loopback address on port 80, so the request stays local unless
		// setSendStandardParam replaces it.
		mSendStandardParam = new SendStandardParam("127.0.0.1", 80,
				"protocol.csp", "net", "wifi_linkssid", "set");

	}

	public SetLinkSSIDInfo(String iP) {
		mSSID = "";
		mPasswd = "";
		mDhcp = 1;
		mSecurity = 0;
		mEncryptype = 0;
		mSendStandardParam = new SendStandardParam(iP, 80, "protocol.csp",
				"net", "wifi_linkssid", "set");

	}

	public SetLinkSSIDInfo(String iP, int iPort) {
		mSSID = "";
		mPasswd = "";
		mDhcp = 1;
		mSecurity = 0;
		mEncryptype = 0;
		mSendStandardParam = new SendStandardParam(iP, iPort, "protocol.csp",
				"net", "wifi_linkssid", "set");

	}

	/**
	 * Unlike the host-only constructors, this one does not pre-fill "" for the strings, so a null
	 * SSID or password is stored as null.
	 */
	public SetLinkSSIDInfo(String iP, int iPort, String iSSID,
			String iPasswd, int iSecurity, int iEncryptype) {
		mDhcp = 1;
		mSendStandardParam = new SendStandardParam(iP, iPort, "protocol.csp",
				"net", "wifi_linkssid", "set");
		// The setters store their arguments without checks, so going through them here adds no
		// validation.
		setSSID(iSSID);
		setPasswd(iPasswd);
		setSecurity(iSecurity);
		setEncryptype(iEncryptype);
	}
	
	public SetLinkSSIDInfo(String iP, String iSSID,
			String iPasswd, int iSecurity, int iEncryptype) {
		mDhcp = 1;
		mSendStandardParam = new SendStandardParam(iP, 80, "protocol.csp",
				"net", "wifi_linkssid", "set");
		setSSID(iSSID);
		setPasswd(iPasswd);
		setSecurity(iSecurity);
		setEncryptype(iEncryptype);
	}

	public int getDhcp() {
		return mDhcp;
	}

	public int getEncryptype() {
		return mEncryptype;
	}

	public String getPasswd() {
		return mPasswd;
	}

	public String getSSID() {
		return mSSID;
	}

	public int getSecurity() {
		return mSecurity;
	}


	public SendStandardParam getSendStandardParam() {
		return mSendStandardParam;
	}

	public void setDhcp(int iDhcp) {
		this.mDhcp = iDhcp;
	}

	public void setEncryptype(int iEncryptype) {
		this.mEncryptype = iEncryptype;
	}

	public void setPasswd(String iPasswd) {
		this.mPasswd = iPasswd;
	}

	public void setSSID(String iSSID) {
		this.mSSID = iSSID;
	}

	public void setSecurity(int iSecurity) {
		this.mSecurity = iSecurity;
	}

	public void setSendStandardParam(SendStandardParam iSendStandardParam) {
		this.mSendStandardParam = iSendStandardParam;
	}

}
