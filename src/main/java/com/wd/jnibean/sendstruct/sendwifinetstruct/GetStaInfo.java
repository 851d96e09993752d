/*
 * Builds and holds the request parameters for the "STA_info" item under "net" with action "get".
 * Its item string differs in case from the other items in this package and is passed exactly as
 * written.
 */
package com.wd.jnibean.sendstruct.sendwifinetstruct;

import com.wd.jnibean.sendstruct.standardstruct.SendStandardParam;

public class GetStaInfo {

	private SendStandardParam mSendStandardParam;

	public GetStaInfo() {
		this.mSendStandardParam = new SendStandardParam("127.0.0.1", 80,
				"protocol.csp", "net", "STA_info", "get");
	}

	/**
	 * Only the host varies here, and the port stays 80.
	 */
	public GetStaInfo(String IP) {
		this.mSendStandardParam = new SendStandardParam(IP, 80, "protocol.csp",
				"net", "STA_info", "get");
	}

	public GetStaInfo(String IP, int port) {
		this.mSendStandardParam = new SendStandardParam(IP, port,
				"protocol.csp", "net", "STA_info", "get");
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
