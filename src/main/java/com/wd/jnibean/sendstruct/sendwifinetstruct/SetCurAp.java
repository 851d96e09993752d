/*
 * Holds the request for the "wifi_client" item under "net" with action "set", plus an ApInfo, an
 * active flag and a scan flag. It mirrors Set5gCurAp, which targets "wifi_5gclient" instead. The
 * constructors fix the target host and port, and the flags can be changed afterwards through the
 * setters.
 */
package com.wd.jnibean.sendstruct.sendwifinetstruct;

import com.wd.jnibean.receivestruct.receivewifinetstruct.ApInfo;
import com.wd.jnibean.sendstruct.standardstruct.SendStandardParam;

public class SetCurAp {
	private SendStandardParam mSendStandardParam = null;
	private ApInfo mApInfo = null;
	private int mActive = 0;
	/**
	 * No constructor assigns this, so it stays 0 until setNeedscan is called.
	 */
	private int mNeedscan = 0;

	public SetCurAp(ApInfo apInfo) {
		this.mApInfo = apInfo;
		this.mActive = 0;
		this.mSendStandardParam = new SendStandardParam("127.0.0.1", 80,
				"protocol.csp", "net", "wifi_client", "set");
	}

	public SetCurAp() {
		this.mActive = 0;
		this.mSendStandardParam = new SendStandardParam("127.0.0.1", 80,
				"protocol.csp", "net", "wifi_client", "set");
	}

	/**
	 * Only this constructor takes the active flag, and the others leave it 0, several by explicit
	 * assignment.
	 */
	public SetCurAp(ApInfo apInfo, int Active, String IP) {
		this.mApInfo = apInfo;
		this.mActive = Active;
		this.mSendStandardParam = new SendStandardParam(IP, 80, "protocol.csp",
				"net", "wifi_client", "set");
	}

	public SetCurAp(ApInfo apInfo, String IP) {
		this.mApInfo = apInfo;
		this.mActive = 0;
		this.mSendStandardParam = new SendStandardParam(IP, 80, "protocol.csp",
				"net", "wifi_client", "set");
	}

	/**
	 * Unlike most constructors here, this one does not assign mActive explicitly, but the field
	 * still holds its default of 0.
	 */
	public SetCurAp(ApInfo apInfo, String IP, int port) {
		this.mApInfo = apInfo;
		this.mSendStandardParam = new SendStandardParam(IP, port,
				"protocol.csp", "net", "wifi_client", "set");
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

	public int getActive() {
		return mActive;
	}

	public int getNeedscan() {
		return mNeedscan;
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

	public void setActive(int iActive) {
		this.mActive = iActive;
	}

	public void setNeedscan(int iNeedScan) {
		this.mNeedscan = iNeedScan;
	}

}
