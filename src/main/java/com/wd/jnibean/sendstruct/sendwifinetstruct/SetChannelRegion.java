package com.wd.jnibean.sendstruct.sendwifinetstruct;

import com.wd.jnibean.sendstruct.standardstruct.SendStandardParam;

public class SetChannelRegion {
	private SendStandardParam mSendStandardParam = null;
	/**
	 * It defaults to the empty string rather than null, but a null passed to a constructor or
	 * setCountry is stored as given.
	 */
	private String mCountry = "";

	public SetChannelRegion(String country) {
		this.mCountry = country;
		this.mSendStandardParam = new SendStandardParam("127.0.0.1", 80,
				"protocol.csp", "net", "wifi_channel_region", "set");
	}

	public SetChannelRegion() {
		this.mSendStandardParam = new SendStandardParam("127.0.0.1", 80,
				"protocol.csp", "net", "wifi_channel_region", "set");
	}

	public SetChannelRegion(String country, String IP) {
		this.mCountry = country;
		this.mSendStandardParam = new SendStandardParam(IP, 80, "protocol.csp",
				"net", "wifi_channel_region", "set");
	}

	public SetChannelRegion(String country, String IP, int port) {
		this.mCountry = country;
		this.mSendStandardParam = new SendStandardParam(IP, port,
				"protocol.csp", "net", "wifi_channel_region", "set");
	}

	/**
	 * @return the mSendStandardParam
	 */
	public SendStandardParam getSendStandardParam() {
		return mSendStandardParam;
	}

	public String getCountry() {
		return mCountry;
	}

	/**
	 * @param mSendStandardParam
	 *            the mSendStandardParam to set
	 */
	public void setSendStandardParam(SendStandardParam mSendStandardParam) {
		this.mSendStandardParam = mSendStandardParam;
	}

	public void setCountry(String country) {
		this.mCountry = country;
	}

}
