/*
 * Builds and holds the request parameters for the "wifi_client" item under "net". Unlike the other
 * getters here, the action string carries an extra "&encode=1" after "get", and SendStandardParam
 * receives it as one string.
 */
package com.wd.jnibean.sendstruct.sendwifinetstruct;

import com.wd.jnibean.sendstruct.standardstruct.SendStandardParam;

public class GetApList {
	private SendStandardParam mSendStandardParam;

	public GetApList() {
		this.mSendStandardParam = new SendStandardParam("127.0.0.1", 80,
				"protocol.csp", "net", "wifi_client", "get&encode=1");
	}

	public GetApList(String IP) {
		this.mSendStandardParam = new SendStandardParam(IP, 80, "protocol.csp",
				"net", "wifi_client", "get&encode=1");
	}

	/**
	 * The host and port come from the caller, and the action string stays the same whichever
	 * constructor is used.
	 */
	public GetApList(String IP, int port) {
		this.mSendStandardParam = new SendStandardParam(IP, port,
				"protocol.csp", "net", "wifi_client", "get&encode=1");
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
		this.mSendStandardParam = mSendStandardParam;
	}

}
