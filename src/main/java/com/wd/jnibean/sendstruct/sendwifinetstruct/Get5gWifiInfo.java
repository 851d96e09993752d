package com.wd.jnibean.sendstruct.sendwifinetstruct;

import com.wd.jnibean.sendstruct.standardstruct.SendStandardParam;

public class Get5gWifiInfo {

	private SendStandardParam mSendStandardParam;

	public Get5gWifiInfo() {
		this.mSendStandardParam = new SendStandardParam("127.0.0.1", 80,
				"protocol.csp", "net", "wifi_5g", "get");
	}

	public Get5gWifiInfo(String IP) {
		this.mSendStandardParam = new SendStandardParam(IP, 80, "protocol.csp",
				"net", "wifi_5g", "get");
	}

	public Get5gWifiInfo(String IP, int port) {
		this.mSendStandardParam = new SendStandardParam(IP, port,
				"protocol.csp", "net", "wifi_5g", "get");
	}

	/**
	 * @return the mSendStandardParam
	 */
	public SendStandardParam getSendStandardParam() {
		return mSendStandardParam;
	}

	/**
	 * @param mSendStandardParam
	 *            the mSendStandardParam to set
	 */
	public void setSendStandardParam(SendStandardParam mSendStandardParam) {
		// Replaces the whole parameter object, and a null passed here is stored as is and later
		// returned by the getter.
		this.mSendStandardParam = mSendStandardParam;
	}
}
