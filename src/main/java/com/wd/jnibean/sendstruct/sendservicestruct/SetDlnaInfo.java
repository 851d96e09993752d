/*
 * Gathers DLNA settings, which are a single path, a name and a list of paths, together with a
 * SendServiceStandardParam. That parameter is created from an auth flag and then initialised with
 * a host, a port of 80 by default, and "protocol.csp", "service", "dlna" and "set". Paths are
 * collected one at a time with addPath and joined into one string by getPath. The single mDlnaPath
 * field is kept separately and is not part of that string.
 */
package com.wd.jnibean.sendstruct.sendservicestruct;

import com.wd.jnibean.sendstruct.standardstruct.SendServiceStandardParam;

import java.util.ArrayList;
import java.util.List;

public class SetDlnaInfo {
	private String mDlnaPath = "";
	private String mDlnaName = "";
	/**
	 * Each constructor replaces this null with a new empty ArrayList. If setDlnaPathList later
	 * passes null, both addPath and getPath throw NullPointerException.
	 */
	private List<String> mDlnaPathList = null;
	private SendServiceStandardParam sendServiceStandardParam;
	public SetDlnaInfo(boolean Auth, String sName) {
        super();
        sendServiceStandardParam = new SendServiceStandardParam(Auth);
		sendServiceStandardParam.initSendStandardParam(sName, 80, "protocol.csp", "service", "dlna", "set");
		mDlnaPathList = new ArrayList<String>();
	}
	public SetDlnaInfo(boolean Auth, String sName, int sPort) {
        super();
        sendServiceStandardParam = new SendServiceStandardParam(Auth);
		sendServiceStandardParam.initSendStandardParam(sName, sPort, "protocol.csp", "service", "dlna", "set");
		mDlnaPathList = new ArrayList<String>();
	}
	public void addPath(String dlnaPaths) {
		this.mDlnaPathList.add(dlnaPaths);
	}
	public String getDlnaName() {
		return mDlnaName;
	}
	public String getDlnaPath() {
		return mDlnaPath;
	}
	/**
	 * Returns the list itself rather than a copy, so any change made through it shows up in
	 * getPath.
	 */
	public List<String> getDlnaPathList() {
		return mDlnaPathList;
	}
	// Joins all paths, each followed by ':'
	public String getPath() {
		// Example: after addPath("/a") and addPath("/b"), the result is "/a:/b:", with a trailing
		// colon. An empty list gives "".
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < this.mDlnaPathList.size(); i++) {
			sb.append(this.mDlnaPathList.get(i));
			sb.append(":");
		}
		return sb.toString();
	}
	public SendServiceStandardParam getSendServiceStandardParam() {
		return sendServiceStandardParam;
	}
	public void setDlnaName(String dlnaName) {
		mDlnaName = dlnaName;
	}
	public void setDlnaPath(String dlnaPath) {
		mDlnaPath = dlnaPath;
	}
	public void setDlnaPathList(List<String> dlnaPathList) {
		mDlnaPathList = dlnaPathList;
	}
	public void setSendServiceStandardParam(
			SendServiceStandardParam sendServiceStandardParam) {
		this.sendServiceStandardParam = sendServiceStandardParam;
	}
}
