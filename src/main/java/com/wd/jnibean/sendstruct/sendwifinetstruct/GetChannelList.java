/*
 * Builds and holds the request parameters for the "wifi_channel_list" item under "net" with action
 * "get". Its only state is one SendStandardParam, which a constructor creates and the setter can
 * replace.
 */
package com.wd.jnibean.sendstruct.sendwifinetstruct;

import com.wd.jnibean.sendstruct.standardstruct.SendStandardParam;

public class GetChannelList {
	private SendStandardParam mSendStandardParam;

	public GetChannelList() {
		this.mSendStandardParam = new SendStandardParam("127.0.0.1", 80,
				"protocol.csp", "net", "wifi_channel_list", "get");
	}

	public GetChannelList(String IP) {
		this.mSendStandardParam = new SendStandardParam(IP, 80, "protocol.csp",
				"net", "wifi_channel_list", "get");
	}

	public GetChannelList(String IP, int port) {
		this.mSendStandardParam = new SendStandardParam(IP, port,
				"protocol.csp", "net", "wifi_channel_list", "get");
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
