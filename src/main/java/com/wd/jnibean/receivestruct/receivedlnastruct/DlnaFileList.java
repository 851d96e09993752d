/*
 * Gathers DLNA area results: how many files have been read, the total in the area, the file list,
 * and a folder list for the shared area. Both lists start empty and can be appended to, cleared or
 * replaced.
 */
package com.wd.jnibean.receivestruct.receivedlnastruct;

import java.util.ArrayList;
import java.util.List;

//区域详细信息内的信息列表
public class DlnaFileList {

	// 已读取文件个数
	private long mReadCount = 0;
	// 指定区域的文件总个数
	private long mAllCount = 0;
	// 指定区域文件列表
	private List<DlnaFileInfo> mListAppInfo = new ArrayList<DlnaFileInfo>();;
	// 文件夹信息列表 当type=Communal 共享区域时有效
	private List<DlnaFileInfo> mListFolderInfo = new ArrayList<DlnaFileInfo>();;

	/**
	 * Appends to the current list; after setListAppInfo this is the caller's list and no longer
	 * the original.
	 */
	public void addListAppInfo(DlnaFileInfo fileInfo) {
		mListAppInfo.add(fileInfo);
	}

	public void addListFolderInfo(DlnaFileInfo fileInfo) {
		mListFolderInfo.add(fileInfo);
	}

	public void clearListAppInfo() {
		mListAppInfo.clear();
	}

	public void clearListFolderInfo() {
		mListFolderInfo.clear();
	}

	public long getAllCount() {
		return mAllCount;
	}

	public List<DlnaFileInfo> getListAppInfo() {
		return mListAppInfo;
	}

	public List<DlnaFileInfo> getListFolderInfo() {
		return mListFolderInfo;
	}

	public long getReadCount() {
		return mReadCount;
	}

	public void setAllCount(long allCount) {
		mAllCount = allCount;
	}

	public void setListAppInfo(List<DlnaFileInfo> listAppInfo) {
		mListAppInfo = listAppInfo;
	}

	public void setListFolderInfo(List<DlnaFileInfo> listFolderInfo) {
		mListFolderInfo = listFolderInfo;
	}

	/**
	 * Stored apart from the lists; nothing here keeps it equal to getListAppInfo().size().
	 */
	public void setReadCount(long readCount) {
		mReadCount = readCount;
	}
}
