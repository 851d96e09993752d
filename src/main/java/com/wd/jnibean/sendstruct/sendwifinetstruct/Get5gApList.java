/*
 * Builds and holds the request parameters for the "wifi_5gclient" item under "net" with action
 * "get". Callers pick the target host and port through the constructor and read the result back
 * with getSendStandardParam.
 */
package com.wd.jnibean.sendstruct.sendwifinetstruct;

import com.wd.jnibean.sendstruct.standardstruct.SendStandardParam;

public class Get5gApList {
	private SendStandardParam mSendStandardParam;

	public Get5gApList() {
		this.mSendStandardParam = new SendStandardParam("127.0.0.1", 80,
				"protocol.csp", "net", "wifi_5gclient", "get");
	}

	/**
	 * When only a host is given, the port falls back to 80.
	 */
	public Get5gApList(String IP) {
		this.mSendStandardParam = new SendStandardParam(IP, 80, "protocol.csp",
				"net", "wifi_5gclient", "get");
	}

	public Get5gApList(String IP, int port) {
		this.mSendStandardParam = new SendStandardParam(IP, port,
				"protocol.csp", "net", "wifi_5gclient", "get");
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
