package com.wd.jnibean.sendstruct.sendwifinetstruct;

import com.wd.jnibean.sendstruct.standardstruct.SendStandardParam;

/**
 * 配置wifi的Wan 3g接口
 */
public class SetWifiWan3G {

	private String mApn;
	private String mPin;
	private String mNumber;
	private String mUser;
	private String mPasswd;
	private SendStandardParam mSendStandardParam;

	/**
	 * Starting from "" means the getters return empty strings rather than null for an instance
	 * built without values.
	 */
	public SetWifiWan3G() {
		mApn = "";
		mPin = "";
		mNumber = "";
		mUser = "";
		mPasswd = "";
		mSendStandardParam = new SendStandardParam("127.0.0.1", 80,
				"protocol.csp", "net", "wifi_3g", "set");
	}

	public SetWifiWan3G(String iP) {
		mApn = "";
		mPin = "";
		mNumber = "";
		mUser = "";
		mPasswd = "";
		mSendStandardParam = new SendStandardParam(iP, 80, "protocol.csp",
				"net", "wifi_3g", "set");
	}

	public SetWifiWan3G(String iP, int iPort) {
		mApn = "";
		mPin = "";
		mNumber = "";
		mUser = "";
		mPasswd = "";
		mSendStandardParam = new SendStandardParam(iP, iPort, "protocol.csp",
				"net", "wifi_3g", "set");
	}

	/**
	 * Host and port come first here, followed by the five strings in field order.
	 */
	public SetWifiWan3G(String iP, int iPort, String iApn, String iPin,
			String iNumber, String iUser, String iPasswd) {
		mSendStandardParam = new SendStandardParam(iP, iPort, "protocol.csp",
				"net", "wifi_3g", "set");
		mApn = iApn;
		mPin = iPin;
		mNumber = iNumber;
		mUser = iUser;
		mPasswd = iPasswd;
	}

	/**
	 * Works like the full constructor, with the port fixed at 80.
	 */
	public SetWifiWan3G(String iP, String iApn, String iPin,
			String iNumber, String iUser, String iPasswd) {
		mSendStandardParam = new SendStandardParam(iP, 80, "protocol.csp",
				"net", "wifi_3g", "set");
		mApn = iApn;
		mPin = iPin;
		mNumber = iNumber;
		mUser = iUser;
		mPasswd = iPasswd;
	}

	public String getApn() {
		return mApn;
	}

	public String getNumber() {
		return mNumber;
	}

	public String getPasswd() {
		return mPasswd;
	}

	public String getPin() {
		return mPin;
	}

	public SendStandardParam getSendStandardParam() {
		return mSendStandardParam;
	}

	public String getUser() {
		return mUser;
	}

	/**
	 * The setters store their values without trimming or checking length.
	 */
	public void setApn(String iApn) {
		this.mApn = iApn;
	}

	public void setNumber(String iNumber) {
		this.mNumber = iNumber;
	}

	public void setPasswd(String iPasswd) {
		this.mPasswd = iPasswd;
	}

	public void setPin(String iPin) {
		this.mPin = iPin;
	}

	public void setSendStandardParam(SendStandardParam iSendStandardParam) {
		this.mSendStandardParam = iSendStandardParam;
	}

	public void setUser(String iUser) {
		this.mUser = iUser;
	}

}
