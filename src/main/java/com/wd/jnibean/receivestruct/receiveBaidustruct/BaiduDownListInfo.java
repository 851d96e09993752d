/*
 * Collects in-progress download status entries in the order they are added.
 */
package com.wd.jnibean.receivestruct.receiveBaidustruct;

import java.util.ArrayList;
import java.util.List;

public class BaiduDownListInfo {
	private List<BaiduDownloadStatus> mDownloadList = new ArrayList<BaiduDownloadStatus>();

	public void add(BaiduDownloadStatus statusInfo) {
		mDownloadList.add(statusInfo);
	}

	public List<BaiduDownloadStatus> getDownloadList() {
		return mDownloadList;
	}

	/**
	 * Replaces the list reference as given; no copy is made, so the caller and this holder share
	 * one list.
	 */
	public void setDownloadList(List<BaiduDownloadStatus> downloadlList) {
		mDownloadList = downloadlList;
	}
}
