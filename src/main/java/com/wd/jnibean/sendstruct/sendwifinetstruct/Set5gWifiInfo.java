/*
 * Holds the request for the "wifi_5g" item under "net" with action "set", along with a WifiInfo
 * and two int settings, a phy mode and a hide-SSID flag. Both constructors require a host and
 * port, so there is no loopback default here.
 */
package com.wd.jnibean.sendstruct.sendwifinetstruct;

import com.wd.jnibean.receivestruct.receivewifinetstruct.WifiInfo;
import com.wd.jnibean.sendstruct.standardstruct.SendStandardParam;

public class Set5gWifiInfo {
	private SendStandardParam mSendStandardParam = null;
	private WifiInfo mWifiInfo = null;
	private int mPhyMode = 0;
	private int mHideSSID = 0;

	public Set5gWifiInfo(WifiInfo wifiInfo, String IP, int port) {
		this.mSendStandardParam = new SendStandardParam(IP, port,
				"protocol.csp", "net", "wifi_5g", "set");
		this.mWifiInfo = wifiInfo;
		// The short constructor fixes the phy mode to 3 and hide-SSID to 0, so other values need
		// the longer form or the setters.
		this.mPhyMode = 3;
		this.mHideSSID = 0;
	}

	/**
	 * Values are stored unchecked, so any int is kept for the phy mode and hide-SSID.
	 */
	public Set5gWifiInfo(WifiInfo wifiInfo, int phyMode, int hideSSID,
			String IP, int port) {
		this.mSendStandardParam = new SendStandardParam(IP, port,
				"protocol.csp", "net", "wifi_5g", "set");
		this.mWifiInfo = wifiInfo;
		this.mPhyMode = phyMode;
		this.mHideSSID = hideSSID;
	}

	/**
	 * @return the mSendStandardParam
	 */
	public SendStandardParam getSendStandardParam() {
		return mSendStandardParam;
	}

	public WifiInfo getWifiInfo() {
		return mWifiInfo;
	}

	public int getPhyMode() {
		return mPhyMode;
	}

	public int getHideSSID() {
		return mHideSSID;
	}

	/**
	 * @param mSendStandardParam
	 *            the mSendStandardParam to set
	 */
	public void setSendStandardParam(SendStandardParam mSendStandardParam) {
		this.mSendStandardParam = mSendStandardParam;
	}

	public void setWifiInfo(WifiInfo wifiInfo) {
		this.mWifiInfo = wifiInfo;
	}

	public void setPhyMode(int phyMode) {
		this.mPhyMode = phyMode;
	}

	public void setHideSSID(int hideSSID) {
		this.mHideSSID = hideSSID;
	}

}
