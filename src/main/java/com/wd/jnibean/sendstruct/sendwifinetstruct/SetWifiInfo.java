package com.wd.jnibean.sendstruct.sendwifinetstruct;

import com.wd.jnibean.receivestruct.receivewifinetstruct.WifiInfo;
import com.wd.jnibean.sendstruct.standardstruct.SendStandardParam;

/**
 * 设置wifi信息
 *
 */
public class SetWifiInfo {

	/**
	 * Null after the no-argument constructor until setWifiInfo is called. The object is kept by
	 * reference, so later changes to the passed WifiInfo show through getWifiInfo.
	 */
	private WifiInfo mWifiInfo = null;
	private SendStandardParam mSendStandardParam = null;
	/**
	 * No constructor takes this flag, so it stays 0 until setIsHideSSID is called.
	 */
	private int mIsHideSSID = 0;// 是否隐藏SSID

	public SetWifiInfo() {
		mSendStandardParam = new SendStandardParam("127.0.0.1", 80,
				"protocol.csp", "net", "wifi_ap", "set");
	}

	public SetWifiInfo(WifiInfo iWifiInfo) {
		mWifiInfo = iWifiInfo;
		mSendStandardParam = new SendStandardParam("127.0.0.1", 80,
				"protocol.csp", "net", "wifi_ap", "set");
	}

	public SetWifiInfo(WifiInfo iWifiInfo, String iP) {
		mWifiInfo = iWifiInfo;
		mSendStandardParam = new SendStandardParam(iP, 80, "protocol.csp",
				"net", "wifi_ap", "set");
	}

	public SetWifiInfo(WifiInfo iWifiInfo, String iP, int iPort) {
		mWifiInfo = iWifiInfo;
		mSendStandardParam = new SendStandardParam(iP, iPort, "protocol.csp",
				"net", "wifi_ap", "set");
	}

	public int getIsHideSSID() {
		return mIsHideSSID;
	}

	public SendStandardParam getSendStandardParam() {
		return mSendStandardParam;
	}

	public WifiInfo getWifiInfo() {
		return mWifiInfo;
	}

	public void setIsHideSSID(int iIsHideSSID) {
		this.mIsHideSSID = iIsHideSSID;
	}

	public void setSendStandardParam(SendStandardParam iSendStandardParam) {
		this.mSendStandardParam = iSendStandardParam;
	}

	public void setWifiInfo(WifiInfo iWifiInfo) {
		this.mWifiInfo = iWifiInfo;
	}

}
