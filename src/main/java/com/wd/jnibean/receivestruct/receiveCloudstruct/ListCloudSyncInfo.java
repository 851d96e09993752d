/*
 * Collects CloudSyncInfo entries for one queried sync directory, together with that directory's
 * path and its type code.
 */
package com.wd.jnibean.receivestruct.receiveCloudstruct;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * @ClassName: ListCloudSyncInfo
 * @Description: 查看同步目录下的文件列表
 */
public class ListCloudSyncInfo {
	
	/**
	 * Starts as an empty ArrayList, so add works without a call to setList. After setList, add
	 * appends to the caller's list instead.
	 */
	private List<CloudSyncInfo> mList = new ArrayList<CloudSyncInfo>();
	//要查询的同步目录
	private String path;
	//同步目录类型(0为其他，1为同步目录，2为不同步目录）
	private int display;

	public void add(CloudSyncInfo cloudsyncinfo) {
		mList.add(cloudsyncinfo);
	}
	
	public int getDisplay() {
		return display;
	}

	/**
	 * Returns the live list itself, so changes the caller makes show up here.
	 */
	public List<CloudSyncInfo> getList() {
		return mList;
	}

	public String getPath() {
		return path;
	}

	public void setDisplay(int display) {
		this.display = display;
	}

	public void setList(List<CloudSyncInfo> mList) {
		this.mList = mList;
	}

	public void setPath(String path) {
		this.path = path;
	}
}
