/*
 * Describes a DLNA search request made of a criteria string, a container ID and a search type.
 * Each constructor creates a SendDlnaStandardParam and initialises it for "dlna.csp", "dlna",
 * "SearchBrower", "get", with a default port of 8200. Constructors that take no criteria leave
 * criteria and container ID null. The search type starts at the match-all code until setSearchType
 * changes it.
 */
package com.wd.jnibean.sendstruct.senddlnastruct;

import com.wd.jnibean.sendstruct.standardstruct.SendDlnaStandardParam;

/**
 * 搜索DLNA文件列表
 * 
 *
 */
public class DlnaSearchFileList {

	/**
	 * Search type codes for mSearchType; setSearchType also accepts any other string.
	 */
	public static final String DLNA_SEARCH_FILE_LIST_TYPE_ALL 	 	= "*";  // 普通文件objectID
	public static final String DLNA_SEARCH_FILE_LIST_TYPE_MUSIC 	= "1$4"; // 音乐objectID
	public static final String DLNA_SEARCH_FILE_LIST_TYPE_MOVIE 	= "2$8"; // 视频objectID
	public static final String DLNA_SEARCH_FILE_LIST_TYPE_PICTURE 	= "3$B"; // 图片objectID
	public static final String DLNA_SEARCH_FILE_LIST_TYPE_DOCMENT 	= "4$8"; // 文档objectID
	public static final String DLNA_SEARCH_FILE_LIST_TYPE_BT 	  	= "5";   // BTobjectID
	public static final String DLNA_SEARCH_FILE_LIST_TYPE_RAR 	  	= "6";   // RARobjectID
	

	/**
	 * Null unless given to a constructor or set later.
	 */
	private String mSearchCriteria;// 搜索关键字
	private String mContainerID;// containerID
	/**
	 * No constructor changes this, so every new request searches all types.
	 */
	private String mSearchType = DLNA_SEARCH_FILE_LIST_TYPE_ALL ;// 搜索类型（文件类型）

	private SendDlnaStandardParam mSendDlnaStandardParam;

	/**
	 * Defaults to port 8200, with criteria and container ID left null.
	 */
	public DlnaSearchFileList(String ipaddress) {
		super();
		mSendDlnaStandardParam = new SendDlnaStandardParam();
		mSendDlnaStandardParam.initSendStandardParam(ipaddress, 8200, "dlna.csp", "dlna", "SearchBrower", "get");

	}

	public DlnaSearchFileList(String ipaddress, int port) {
		super();
		mSendDlnaStandardParam = new SendDlnaStandardParam();
		mSendDlnaStandardParam.initSendStandardParam(ipaddress, port, "dlna.csp", "dlna", "SearchBrower", "get");

	}

	/**
	 * Sets criteria and container through the setters and uses port 8200.
	 */
	public DlnaSearchFileList(String searchCriteria, String containerID, String ipaddress) {
		super();
		mSendDlnaStandardParam = new SendDlnaStandardParam();
		mSendDlnaStandardParam.initSendStandardParam(ipaddress, 8200, "dlna.csp", "dlna", "SearchBrower", "get");
		setSearchCriteria(searchCriteria);
		setContainerID(containerID);
	}

	public DlnaSearchFileList(String searchCriteria, String containerID, String ipaddress, int port) {
		super();
		mSendDlnaStandardParam = new SendDlnaStandardParam();
		mSendDlnaStandardParam.initSendStandardParam(ipaddress, port, "dlna.csp", "dlna", "SearchBrower", "get");
		setSearchCriteria(searchCriteria);
		setContainerID(containerID);
	}
	
	public String getContainerID() {
		return mContainerID;
	}

	public String getSearchCriteria() {
		return mSearchCriteria;
	}

	public String getSearchType() {
		return mSearchType;
	}

	public SendDlnaStandardParam getSendDlnaStandardParam() {
		return mSendDlnaStandardParam;
	}

	public void setContainerID(String containerID) {
		mContainerID = containerID;
	}

	public void setSearchCriteria(String searchCriteria) {
		mSearchCriteria = searchCriteria;
	}

	public void setSearchType(String searchType) {
		mSearchType = searchType;
	}

	public void setSendDlnaStandardParam(SendDlnaStandardParam sendDlnaStandardParam) {
		mSendDlnaStandardParam = sendDlnaStandardParam;
	}
	
}
