/*
 * Progress for one file: its path, plus total and finished sizes as longs that start at 0.
 */
package com.wd.jnibean.receivestruct.receiveBaidustruct;

public class BaiduProgInfo {
	
	private String mFilePath = "";
	private long mTotalSize = 0;
	/**
	 * Nothing ties this value to mTotalSize, so a finished size above the total is stored as
	 * given.
	 */
	private long mFinshSize = 0;
	
	public String getFilePath() {
		return mFilePath;
	}
	public long getFinshSize() {
		return mFinshSize;
	}
	public long getTotalSize() {
		return mTotalSize;
	}

	public void setFilePath(String filePath) {
		mFilePath = filePath;
	}
	public void setFinshSize(long finshSize) {
		mFinshSize = finshSize;
	}
	public void setTotalSize(long totalSize) {
		mTotalSize = totalSize;
	}

}
