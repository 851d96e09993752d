/*
 * Holds the request for the "wifi_5gclient" item under "net" with action "set", plus an ApInfo and
 * two int flags that go with it. The constructors fix the host and port in the parameter object.
 * The ApInfo, the scan flag and the active flag can be given at construction or set later.
 */
package com.wd.jnibean.sendstruct.sendwifinetstruct;

import com.wd.jnibean.receivestruct.receivewifinetstruct.ApInfo;
import com.wd.jnibean.sendstruct.standardstruct.SendStandardParam;

public class Set5gCurAp {
	private SendStandardParam mSendStandardParam = null;
	private ApInfo mApInfo = null;
	/**
	 * Both flags default to 0, and since no constructor sets mNeedScan, only setNeedScan changes
	 * it.
	 */
	private int mNeedScan = 0;
	private int mActive = 0;

	public Set5gCurAp(ApInfo apInfo) {
		this.mApInfo = apInfo;
		this.mSendStandardParam = new SendStandardParam("127.0.0.1",
				80, "protocol.csp", "net", "wifi_5gclient", "set");
	}

	/**
	 * This form leaves mApInfo null until setApInfo is called.
	 */
	public Set5gCurAp() {
		this.mSendStandardParam = new SendStandardParam("127.0.0.1",
				80, "protocol.csp", "net", "wifi_5gclient", "set");
	}

	public Set5gCurAp(ApInfo apInfo, String IP) {
		this.mApInfo = apInfo;
		this.mSendStandardParam = new SendStandardParam(IP, 80, "protocol.csp",
				"net", "wifi_5gclient", "set");
	}

	public Set5gCurAp(ApInfo apInfo, String IP, int port) {
		this.mApInfo = apInfo;
		this.mSendStandardParam = new SendStandardParam(IP, port,
				"protocol.csp", "net", "wifi_5gclient", "set");
	}

	/**
	 * This is the only constructor that takes the active flag, and its port is fixed at 80.
	 */
	public Set5gCurAp(ApInfo apInfo, int Active, String IP) {
		this.mApInfo = apInfo;
		this.mActive = Active;
		this.mSendStandardParam = new SendStandardParam(IP, 80, "protocol.csp",
				"net", "wifi_5gclient", "set");
	}

	/**
	 * @return the mSendStandardParam
	 */
	public SendStandardParam getSendStandardParam() {
		return mSendStandardParam;
	}

	public ApInfo getApInfo() {
		return mApInfo;
	}

	public int getNeedScan() {
		return mNeedScan;
	}

	public int getActive() {
		return mActive;
	}

	/**
	 * @param mSendStandardParam
	 *            the mSendStandardParam to set
	 */
	public void setSendStandardParam(SendStandardParam mSendStandardParam) {
		this.mSendStandardParam = mSendStandardParam;
	}

	public void setApInfo(ApInfo apInfo) {
		this.mApInfo = apInfo;
	}

	public void setNeedScan(int iNeedScan) {
		this.mNeedScan = iNeedScan;
	}

	public void setActive(int iActive) {
		this.mActive = iActive;
	}

}
