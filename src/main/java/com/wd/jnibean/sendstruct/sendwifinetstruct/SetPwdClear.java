package com.wd.jnibean.sendstruct.sendwifinetstruct;

import com.wd.jnibean.sendstruct.standardstruct.SendStandardParam;

/**
 * 清除ssid密码
 *
 */
public class SetPwdClear {

	private String mSSID;
	private SendStandardParam mSendStandardParam = null;

	public SetPwdClear() {
		// The no-argument form stores "" rather than null as the SSID.
		mSSID = "";
		mSendStandardParam = new SendStandardParam("127.0.0.1", 80, "protocol.csp", "net", "wifi_client_clear", "set");
	}

	public SetPwdClear(String iSSID) {
		mSSID = iSSID;
		mSendStandardParam = new SendStandardParam("127.0.0.1", 80, "protocol.csp", "net", "wifi_client_clear", "set");
	}

	/**
	 * The SSID comes before the host here, the reverse of the order used by SetLinkSSIDInfo and
	 * SetWifiWan3G, so swapped arguments still compile.
	 */
	public SetPwdClear(String iSSID,String iP) {
		mSSID = iSSID;
		mSendStandardParam = new SendStandardParam(iP, 80, "protocol.csp", "net", "wifi_client_clear", "set");
	}

	public SetPwdClear(String iSSID, String iP,int iPort) {
		mSSID = iSSID;
		mSendStandardParam = new SendStandardParam(iP, iPort, "protocol.csp", "net", "wifi_client_clear", "set");
	}

	public String getSSID() {
		return mSSID;
	}

	public SendStandardParam getSendStandardParam() {
		return mSendStandardParam;
	}


	public void setSSID(String iSSID) {
		this.mSSID = iSSID;
	}

	public void setSendStandardParam(SendStandardParam iSendStandardParam) {
		this.mSendStandardParam = iSendStandardParam;
	}

}
