package com.wd.jnibean.sendstruct.sendwifinetstruct;

import com.wd.jnibean.sendstruct.standardstruct.SendStandardParam;

public class SetSSIDHostName {

	private String mSSID;
	private String mSSID5G;
	private String mPasswd;
	private String mPasswd5G;
	private String mHostName;
	private SendStandardParam mSendStandardParam;

	/**
	 * The first three constructors set only the SendStandardParam. All five strings therefore stay
	 * null until their setters are called, unlike the classes here that pre-fill "".
	 */
	public SetSSIDHostName() {
		mSendStandardParam = new SendStandardParam("127.0.0.1", 80,
				"protocol.csp", "net", "twoclient", "set");
	}

	public SetSSIDHostName(String iP) {
		mSendStandardParam = new SendStandardParam(iP, 80, "protocol.csp",
				"net", "twoclient", "set");
	}

	public SetSSIDHostName(String iP, int iPort) {
		mSendStandardParam = new SendStandardParam(iP, iPort, "protocol.csp",
				"net", "twoclient", "set");
	}

	/**
	 * In this constructor the target host and port come last, after the five strings.
	 */
	public SetSSIDHostName(String iSSID, String iSSID5G, String iPasswd,
			String iPasswd5G, String iHostName, String iP, int iPort) {
		mSendStandardParam = new SendStandardParam(iP, iPort, "protocol.csp",
				"net", "twoclient", "set");
		this.mSSID = iSSID;
		this.mSSID5G = iSSID5G;
		this.mPasswd = iPasswd;
		this.mPasswd5G = iPasswd5G;
		this.mHostName = iHostName;
	}

	public String getHostName() {
		return mHostName;
	}

	public String getPasswd() {
		return mPasswd;
	}

	public String getPasswd5G() {
		return mPasswd5G;
	}

	public String getSSID() {
		return mSSID;
	}

	public String getSSID5G() {
		return mSSID5G;
	}

	public SendStandardParam getSendStandardParam() {
		return mSendStandardParam;
	}

	public void setHostName(String iHostName) {
		this.mHostName = iHostName;
	}

	public void setPasswd(String iPasswd) {
		this.mPasswd = iPasswd;
	}

	/**
	 * Assigning without this. has the same effect, because the parameter name differs from the
	 * field name.
	 */
	public void setPasswd5G(String iPasswd5g) {
		mPasswd5G = iPasswd5g;
	}

	public void setSSID(String iSSID) {
		this.mSSID = iSSID;
	}

	public void setSSID5G(String iSSID5g) {
		mSSID5G = iSSID5g;
	}

	public void setSendStandardParam(SendStandardParam iSendStandardParam) {
		this.mSendStandardParam = iSendStandardParam;
	}

}
