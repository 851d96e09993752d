package com.wd.jnibean.sendstruct.sendwifinetstruct;

import com.wd.jnibean.receivestruct.receivewifinetstruct.WifiLanIP;
import com.wd.jnibean.sendstruct.standardstruct.SendStandardParam;

public class SetLanIP {
	private SendStandardParam mSendStandardParam = null;
	/**
	 * It is stored by reference, and getWifiLanIP hands back the same object rather than a copy.
	 */
	private WifiLanIP mWifiLanIP = null;

	public SetLanIP(WifiLanIP wifiLanIP) {
		this.mWifiLanIP = wifiLanIP;
		this.mSendStandardParam = new SendStandardParam("127.0.0.1", 80,
				"protocol.csp", "net", "wifi_lan_ip", "set");
	}

	public SetLanIP() {
		this.mSendStandardParam = new SendStandardParam("127.0.0.1", 80,
				"protocol.csp", "net", "wifi_lan_ip", "set");
	}

	public SetLanIP(WifiLanIP wifiLanIP, String IP) {
		this.mWifiLanIP = wifiLanIP;
		this.mSendStandardParam = new SendStandardParam(IP, 80, "protocol.csp",
				"net", "wifi_lan_ip", "set");
	}

	/**
	 * The host and port are passed to SendStandardParam without checks.
	 */
	public SetLanIP(WifiLanIP wifiLanIP, String IP, int port) {
		this.mWifiLanIP = wifiLanIP;
		this.mSendStandardParam = new SendStandardParam(IP, port,
				"protocol.csp", "net", "wifi_lan_ip", "set");
	}

	/**
	 * @return the mSendStandardParam
	 */
	public SendStandardParam getSendStandardParam() {
		return mSendStandardParam;
	}

	public WifiLanIP getWifiLanIP() {
		return mWifiLanIP;
	}

	/**
	 * @param mSendStandardParam
	 *            the mSendStandardParam to set
	 */
	public void setSendStandardParam(SendStandardParam mSendStandardParam) {
		this.mSendStandardParam = mSendStandardParam;
	}

	public void setWifiLanIP(WifiLanIP wifiLanIP) {
		this.mWifiLanIP = wifiLanIP;
	}
}
