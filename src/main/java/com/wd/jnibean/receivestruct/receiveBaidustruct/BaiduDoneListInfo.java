/*
 * Collects finished-download entries in an ArrayList that starts empty.
 */
package com.wd.jnibean.receivestruct.receiveBaidustruct;

import java.util.ArrayList;
import java.util.List;

public class BaiduDoneListInfo {
	private List<BaiduFinishDownloadFile> mDoneloadList = new ArrayList<BaiduFinishDownloadFile>();

	public void add(BaiduFinishDownloadFile statusInfo) {
		mDoneloadList.add(statusInfo);
	}

	/**
	 * Returns the held list itself. After setDownloadList swaps the reference, later add calls go
	 * to the new list.
	 */
	public List<BaiduFinishDownloadFile> getDownloadList() {
		return mDoneloadList;
	}

	public void setDownloadList(List<BaiduFinishDownloadFile> doneloadlList) {
		mDoneloadList = doneloadlList;
	}
}
