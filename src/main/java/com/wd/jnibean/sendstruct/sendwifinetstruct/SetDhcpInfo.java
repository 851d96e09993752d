package com.wd.jnibean.sendstruct.sendwifinetstruct;

import com.wd.jnibean.receivestruct.receivewifinetstruct.WifiDhcpInfo;
import com.wd.jnibean.sendstruct.standardstruct.SendStandardParam;

public class SetDhcpInfo {

	private SendStandardParam mSendStandardParam = null;

	/**
	 * It is held by reference, and getWifiDhcpInfo returns the same object, so changes made
	 * through it show up here.
	 */
	private WifiDhcpInfo mWifiDhcpInfo = null;

	public SetDhcpInfo(WifiDhcpInfo wifiDhcpInfo) {
		this.mWifiDhcpInfo = wifiDhcpInfo;
		this.mSendStandardParam = new SendStandardParam("127.0.0.1", 80,
				"protocol.csp", "net", "wifi_dhcpd", "set");
	}

	public SetDhcpInfo() {
		this.mSendStandardParam = new SendStandardParam("127.0.0.1", 80,
				"protocol.csp", "net", "wifi_dhcpd", "set");
	}

	public SetDhcpInfo(WifiDhcpInfo wifiDhcpInfo, String IP) {
		this.mWifiDhcpInfo = wifiDhcpInfo;
		this.mSendStandardParam = new SendStandardParam(IP, 80, "protocol.csp",
				"net", "wifi_dhcpd", "set");
	}

	/**
	 * In this full form the caller picks the info, the host and the port.
	 */
	public SetDhcpInfo(WifiDhcpInfo wifiDhcpInfo, String IP, int port) {
		this.mWifiDhcpInfo = wifiDhcpInfo;
		this.mSendStandardParam = new SendStandardParam(IP, port,
				"protocol.csp", "net", "wifi_dhcpd", "set");
	}

	/**
	 * @return the mSendStandardParam
	 */
	public SendStandardParam getSendStandardParam() {
		return mSendStandardParam;
	}

	public WifiDhcpInfo getWifiDhcpInfo() {
		return mWifiDhcpInfo;
	}

	/**
	 * @param mSendStandardParam
	 *            the mSendStandardParam to set
	 */
	public void setSendStandardParam(SendStandardParam mSendStandardParam) {
		this.mSendStandardParam = mSendStandardParam;
	}

	public void setWifiDhcpInfo(WifiDhcpInfo wifiDhcpInfo) {
		this.mWifiDhcpInfo = wifiDhcpInfo;
	}
}
