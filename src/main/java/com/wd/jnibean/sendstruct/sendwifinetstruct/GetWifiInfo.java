/*
 * Builds and holds the request parameters for the "wifi_ap" item under "net" with action "get".
 * RestartWifiDev defines the same "wifi_ap" string as one of its constants.
 */
package com.wd.jnibean.sendstruct.sendwifinetstruct;

import com.wd.jnibean.sendstruct.standardstruct.SendStandardParam;

public class GetWifiInfo {
	private SendStandardParam mSendStandardParam;

	public GetWifiInfo() {
		this.mSendStandardParam = new SendStandardParam("127.0.0.1", 80,
				"protocol.csp", "net", "wifi_ap", "get");
	}

	public GetWifiInfo(String IP) {
		this.mSendStandardParam = new SendStandardParam(IP, 80, "protocol.csp",
				"net", "wifi_ap", "get");
	}

	/**
	 * This works like the two-argument form in the sibling classes, since the port parameter has a
	 * different name but fills the same position.
	 */
	public GetWifiInfo(String IP, int iport) {
		this.mSendStandardParam = new SendStandardParam(IP, iport,
				"protocol.csp", "net", "wifi_ap", "get");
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
