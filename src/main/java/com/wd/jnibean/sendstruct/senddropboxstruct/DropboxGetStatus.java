/*
 * Holds the data for a Dropbox status request. Each constructor builds a SendStandardParam from
 * the given host, a port that is 8300 unless one is passed, and the fixed strings "dropbox.csp",
 * "dropbox", "GetStatus" and "get". Two of the constructors also store a path, which can be read
 * back or replaced later like the parameter object.
 */
package com.wd.jnibean.sendstruct.senddropboxstruct;

import com.wd.jnibean.sendstruct.standardstruct.SendStandardParam;

public class DropboxGetStatus {
	private SendStandardParam mSendStandardParam;
	/**
	 * Stays null unless a path-taking constructor or setPath supplies it.
	 */
	private String mPath;
	public DropboxGetStatus(String ip) {
		super();
		mSendStandardParam = new SendStandardParam(ip, 8300, "dropbox.csp", "dropbox", "GetStatus", "get");
	}
	public DropboxGetStatus(String ip, int port) {
		super();
		mSendStandardParam = new SendStandardParam(ip, port, "dropbox.csp", "dropbox", "GetStatus", "get");
	}
	public DropboxGetStatus(String ip, String path) {
		super();
		mSendStandardParam = new SendStandardParam(ip, 8300, "dropbox.csp", "dropbox", "GetStatus", "get");
		mPath = path;
	}
	public DropboxGetStatus(String ip, int port, String path) {
		super();
		mSendStandardParam = new SendStandardParam(ip, port, "dropbox.csp", "dropbox", "GetStatus", "get");
		mPath = path;
	}
	public String getPath() {
		return mPath;
	}
	public SendStandardParam getSendStandardParam() {
		return mSendStandardParam;
	}
	public void setPath(String path) {
		mPath = path;
	}
	public void setSendStandardParam(SendStandardParam sendStandardParam) {
		mSendStandardParam = sendStandardParam;
	}
}
