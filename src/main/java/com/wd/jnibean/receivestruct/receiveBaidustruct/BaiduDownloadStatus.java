/*
 * One download entry with path, size, status and a current-download value, all strings that start
 * empty.
 */
package com.wd.jnibean.receivestruct.receiveBaidustruct;

public class BaiduDownloadStatus {

	private String mPath = "";
	private String mSize = "";
	private String mStatus = "";
	private String mDLNow = "";

	public String getDLNow() {
		return mDLNow;
	}

	public String getPath() {
		return mPath;
	}


	public String getSize() {
		return mSize;
	}


	public String getStatus() {
		return mStatus;
	}

	public void setDLNow(String dLNow) {
		mDLNow = dLNow;
	}

	public void setPath(String path) {
		mPath = path;
	}


	public void setSize(String size) {
		mSize = size;
	}

	public void setStatus(String status) {
		mStatus = status;
	}

	/**
	 * Sets path, size and status together. mDLNow keeps its old value and must be set separately
	 * with setDLNow.
	 */
	public void setValues(String path, String size, String status) {
		mPath = path;
		mSize = size;
		mStatus = status;
	}

}
