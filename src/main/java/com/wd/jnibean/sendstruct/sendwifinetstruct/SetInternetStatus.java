/*
 * Holds the request for the "internet_enable_handle" item under "net" with action "set", along
 * with an int enable value. The constructors only set the target host and port, so the enable
 * value stays 0 unless setInternetEnable is called.
 */
package com.wd.jnibean.sendstruct.sendwifinetstruct;

import com.wd.jnibean.sendstruct.standardstruct.SendStandardParam;

public class SetInternetStatus {
	private int mInternetEnable = 0;
	private SendStandardParam mSendStandardParam;

	public SetInternetStatus() {
		this.mSendStandardParam = new SendStandardParam("127.0.0.1", 80,
				"protocol.csp", "net", "internet_enable_handle", "set");
	}

	public SetInternetStatus(String IP) {
		this.mSendStandardParam = new SendStandardParam(IP, 80, "protocol.csp",
				"net", "internet_enable_handle", "set");
	}

	public SetInternetStatus(String IP, int port) {
		this.mSendStandardParam = new SendStandardParam(IP, port,
				"protocol.csp", "net", "internet_enable_handle", "set");
	}

	public int getInternetEnable() {
		return mInternetEnable;
	}

	/**
	 * @return the mSendStandardParam
	 */
	public SendStandardParam getSendStandardParam() {
		return mSendStandardParam;
	}

	/**
	 * Any int is stored, since this class applies no range check.
	 */
	public void setInternetEnable(int mInternetEnable) {
		this.mInternetEnable = mInternetEnable;
	}

	/**
	 * @param mSendStandardParam
	 *            the mSendStandardParam to set
	 */
	public void setSendStandardParam(SendStandardParam mSendStandardParam) {
		this.mSendStandardParam = mSendStandardParam;
	}

}
