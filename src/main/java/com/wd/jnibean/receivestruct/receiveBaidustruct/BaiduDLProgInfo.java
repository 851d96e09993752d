/*
 * Download progress record holding a path, total and downloaded sizes as strings, and a list of
 * file names still waiting.
 */
package com.wd.jnibean.receivestruct.receiveBaidustruct;

import java.util.ArrayList;
import java.util.List;

public class BaiduDLProgInfo {

	 private List<String> mWaitFilenameList = new ArrayList<String>();
	private String mPath = "";
	private String mTotalSize = "";
	private String mDownSize = "";

	/**
	 * Appends to whichever list is current, including one passed to setWaitFilenameList.
	 * Duplicates are kept.
	 */
	public void addFilename(String waitFilename) {
		mWaitFilenameList.add(waitFilename);
	}

	public String getDownSize() {
		return mDownSize;
	}

	public String getPath() {
		return mPath;
	}

	public String getTotalSize() {
		return mTotalSize;
	}

	/**
	 * Returns the held list itself, so changes the caller makes show here.
	 */
	public List<String> getWaitFilenameList() {
		return mWaitFilenameList;
	}

	public void setDownSize(String downSize) {
		mDownSize = downSize;
	}

	public void setPath(String path) {
		mPath = path;
	}

	public void setTotalSize(String totalSize) {
		mTotalSize = totalSize;
	}

	/**
	 * Replaces the list reference; after a null argument, addFilename throws.
	 */
	public void setWaitFilenameList(List<String> filenameList) {
		mWaitFilenameList = filenameList;
	}

}
