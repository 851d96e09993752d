/*
 * Combines upload and download progress for a sync with counts of tasks still waiting in each
 * direction. The two progress objects start null, while both counts start at 0.
 */
package com.wd.jnibean.receivestruct.receiveBaidustruct;

public class BaiduSyncProgInfo {
	
	/**
	 * Null until setUploadProgInfo is called, so callers of getUploadProgInfo must handle null
	 * before then. The same holds for mDownloadProgInfo.
	 */
	private BaiduProgInfo mUploadProgInfo;
	private BaiduProgInfo mDownloadProgInfo;
	private int mWaitUpTaskCount = 0;
	private int mWaitDownTaskCount = 0;
	
	public BaiduProgInfo getDownloadProgInfo() {
		return mDownloadProgInfo;
	}
	public BaiduProgInfo getUploadProgInfo() {
		return mUploadProgInfo;
	}
	public int getWaitDownTaskCount() {
		return mWaitDownTaskCount;
	}
	public int getWaitUpTaskCount() {
		return mWaitUpTaskCount;
	}
	public void setDownloadProgInfo(BaiduProgInfo downloadProgInfo) {
		mDownloadProgInfo = downloadProgInfo;
	}
	public void setUploadProgInfo(BaiduProgInfo uploadProgInfo) {
		mUploadProgInfo = uploadProgInfo;
	}
	public void setWaitDownTaskCount(int waitDownTaskCount) {
		mWaitDownTaskCount = waitDownTaskCount;
	}
	public void setWaitUpTaskCount(int waitUpTaskCount) {
		mWaitUpTaskCount = waitUpTaskCount;
	}
}
