package com.wd.jnibean.sendstruct.sendwifinetstruct;

import com.wd.jnibean.sendstruct.standardstruct.SendStandardParam;

/**
 * 设置wifi模式
 *
 */
public class SetWifiMode {
	private int mMode;
	private SendStandardParam mSendStandardParam;

	/**
	 * There is no no-argument constructor, so every instance starts with a caller-given mode, and
	 * its range is not checked here.
	 */
	public SetWifiMode(int iMode) {
		mMode = iMode;
		mSendStandardParam = new SendStandardParam("127.0.0.1", 80,
				"protocol.csp", "net", "wifi_phymode", "set");
	}
	/**
	 * The port stays 80; use the three-argument form to choose another.
	 */
	public SetWifiMode(int iMode,String iIP) {
		mMode = iMode;
		mSendStandardParam = new SendStandardParam(iIP, 80,
				"protocol.csp", "net", "wifi_phymode", "set");
	}
	public SetWifiMode(int iMode, String iIp,int iPort) {
		mMode = iMode;
		mSendStandardParam = new SendStandardParam(iIp, iPort,
				"protocol.csp", "net", "wifi_phymode", "set");
	}
	public int getMode() {
		return mMode;
	}

	public SendStandardParam getSendStandardParam() {
		return mSendStandardParam;
	}

	public void setMode(int iMode) {
		this.mMode = iMode;
	}

	public void setSendStandardParam(SendStandardParam iSendStandardParam) {
		this.mSendStandardParam = iSendStandardParam;
	}
}
