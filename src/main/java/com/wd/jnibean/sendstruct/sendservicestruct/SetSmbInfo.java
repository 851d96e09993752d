/*
 * Holds only a SendServiceStandardParam, built from an auth flag and then initialised with a host,
 * port 80 unless given, and "protocol.csp", "service", "smb" and "set".
 */
package com.wd.jnibean.sendstruct.sendservicestruct;

import com.wd.jnibean.sendstruct.standardstruct.SendServiceStandardParam;

public class SetSmbInfo {
	private SendServiceStandardParam sendServiceStandardParam;
	/**
	 * The auth flag is only passed into SendServiceStandardParam; this class keeps no copy of it.
	 */
	public SetSmbInfo(boolean Auth, String sName) {
		super();
		sendServiceStandardParam = new SendServiceStandardParam(Auth);
		sendServiceStandardParam.initSendStandardParam(sName, 80, "protocol.csp", "service", "smb", "set");
	}
	public SetSmbInfo(boolean Auth, String sName, int sPort) {
		super();
		sendServiceStandardParam = new SendServiceStandardParam(Auth);
		sendServiceStandardParam.initSendStandardParam(sName, sPort, "protocol.csp", "service", "smb", "set");
	}
	public SendServiceStandardParam getSendServiceStandardParam() {
		return sendServiceStandardParam;
	}
	public void setSendServiceStandardParam(SendServiceStandardParam sendServiceStandardParam) {
		this.sendServiceStandardParam = sendServiceStandardParam;
	}
}
