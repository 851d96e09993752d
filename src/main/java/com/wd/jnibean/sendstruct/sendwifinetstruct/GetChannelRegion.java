/*
 * Builds and holds the request parameters that read the "wifi_channel_region" item under "net"
 * with action "get". SetChannelRegion in this package uses the same item with action "set" and
 * adds a country string.
 */
package com.wd.jnibean.sendstruct.sendwifinetstruct;

import com.wd.jnibean.sendstruct.standardstruct.SendStandardParam;

public class GetChannelRegion {
	private SendStandardParam mSendStandardParam;

	public GetChannelRegion() {
		this.mSendStandardParam = new SendStandardParam("127.0.0.1", 80,
				"protocol.csp", "net", "wifi_channel_region", "get");
	}

	public GetChannelRegion(String IP) {
		this.mSendStandardParam = new SendStandardParam(IP, 80, "protocol.csp",
				"net", "wifi_channel_region", "get");
	}

	/**
	 * The host and port are passed through unchecked, so any int is accepted as the port.
	 */
	public GetChannelRegion(String IP, int port) {
		this.mSendStandardParam = new SendStandardParam(IP, port,
				"protocol.csp", "net", "wifi_channel_region", "get");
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
