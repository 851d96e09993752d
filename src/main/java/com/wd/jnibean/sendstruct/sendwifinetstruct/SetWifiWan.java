package com.wd.jnibean.sendstruct.sendwifinetstruct;

import com.wd.jnibean.receivestruct.receivewifinetstruct.WifiWanInfo;
import com.wd.jnibean.sendstruct.standardstruct.SendStandardParam;

/**
 * 配置wifi的Wan接口
 */
public class SetWifiWan {
	/**
	 * Stays null after the no-argument constructor until setWifiWanInfo is called, and the passed
	 * object is kept by reference, not copied.
	 */
	private WifiWanInfo mWifiWanInfo = null;
	private SendStandardParam mSendStandardParam = null;

	public SetWifiWan() {
		mSendStandardParam = new SendStandardParam("127.0.0.1", 80,
				"protocol.csp", "net", "wifi_wan", "set");
	}

	public SetWifiWan(WifiWanInfo iWifiWanInfo) {
		mWifiWanInfo = iWifiWanInfo;
		mSendStandardParam = new SendStandardParam("127.0.0.1", 80,
				"protocol.csp", "net", "wifi_wan", "set");
	}

	public SetWifiWan(WifiWanInfo iWifiWanInfo, String iP) {
		mWifiWanInfo = iWifiWanInfo;
		mSendStandardParam = new SendStandardParam(iP, 80, "protocol.csp",
				"net", "wifi_wan", "set");
	}

	public SetWifiWan(WifiWanInfo iWifiWanInfo, String iP, int iPort) {
		mWifiWanInfo = iWifiWanInfo;
		mSendStandardParam = new SendStandardParam(iP, iPort, "protocol.csp",
				"net", "wifi_wan", "set");
	}

	public SendStandardParam getSendStandardParam() {
		return mSendStandardParam;
	}

	public WifiWanInfo getWifiWanInfo() {
		return mWifiWanInfo;
	}

	/**
	 * Replacing this object changes the host, the port and the command strings together, so the
	 * replacement alone decides which command the request names.
	 */
	public void setSendStandardParam(SendStandardParam iSendStandardParam) {
		this.mSendStandardParam = iSendStandardParam;
	}

	public void setWifiWanInfo(WifiWanInfo iWifiWanInfo) {
		this.mWifiWanInfo = iWifiWanInfo;
	}

}
