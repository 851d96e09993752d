/*
 * Describes a DLNA browse request made of an object ID, a browse flag and a user type. Each
 * constructor creates a SendDlnaStandardParam and initialises it for "dlna.csp", "dlna",
 * "GetBrower", "get", with a default port of 8200 rather than 80. setDlnaStandardParam writes
 * paging values into that object. It must therefore run after construction, and replacing the
 * object through setSendDlnaStandardParam discards paging set before.
 */
package com.wd.jnibean.sendstruct.senddlnastruct;

import com.wd.jnibean.sendstruct.standardstruct.SendDlnaStandardParam;

/**
 * 获取DLNA文件列表
 * 
 *
 */
public class DlnaGetFileList {

	/**
	 * Object ID codes 0 to 6; mObjectID defaults to the first, 0.
	 */
	public static final int DLNA_GET_FILE_LIST_OBJECTID_COMMON = 0; // 普通文件objectID
	public static final int DLNA_GET_FILE_LIST_OBJECTID_MUSIC = 1; // 音乐objectID
	public static final int DLNA_GET_FILE_LIST_OBJECTID_MOVIE = 2; // 视频objectID
	public static final int DLNA_GET_FILE_LIST_OBJECTID_PICTURE = 3; // 图片objectID
	public static final int DLNA_GET_FILE_LIST_OBJECTID_DOCMENT = 4; // 文档objectID
	public static final int DLNA_GET_FILE_LIST_OBJECTID_BT = 5; // BTobjectID
	public static final int DLNA_GET_FILE_LIST_OBJECTID_RAR = 6; // RARobjectID
	

	/**
	 * Values for mUserType; admin, 0, is the default.
	 */
	public static final int DLNA_USER_TYPE_ADMIN = 0;
	public static final int DLNA_USER_TYPE_GEUST = 1;

	private int mObjectID = 0; // objectID
	/**
	 * Defaults to BrowseDirectChildren; the setter accepts any string, not only the two named
	 * here.
	 */
	private String mBrowseFlag = "BrowseDirectChildren"; // BrowseFlag取值为
															// BrowseMetadata(获取当前节点)
															// 或BrowseDirectChildren(获取子目录)
	private int mUserType = DLNA_USER_TYPE_ADMIN; // 0为默认值,代表以管理员身份请求,1表示以guest身份请求
	private SendDlnaStandardParam mSendDlnaStandardParam;

	/**
	 * Defaults to port 8200 and keeps the admin user type and the child browse flag.
	 */
	public DlnaGetFileList(int objectID, String ipaddress) {
		super();
		mSendDlnaStandardParam = new SendDlnaStandardParam();
		mSendDlnaStandardParam.initSendStandardParam(ipaddress, 8200, "dlna.csp", "dlna", "GetBrower", "get");
		setObjectID(objectID);
	}

	public DlnaGetFileList(int objectID, String ipaddress, int port) {
		super();
		mSendDlnaStandardParam = new SendDlnaStandardParam();
		mSendDlnaStandardParam.initSendStandardParam(ipaddress, port, "dlna.csp", "dlna", "GetBrower", "get");
		setObjectID(objectID);
	}

	/**
	 * The only constructor that sets the user type; the others leave it at DLNA_USER_TYPE_ADMIN.
	 */
	public DlnaGetFileList(int objectID, String ipaddress, int port, int usertype) {
		super();
		mSendDlnaStandardParam = new SendDlnaStandardParam();
		mSendDlnaStandardParam.initSendStandardParam(ipaddress, port, "dlna.csp", "dlna", "GetBrower", "get");
		setObjectID(objectID);
		setUserType(usertype);
	}

	/**
	 * Without an object ID argument, mObjectID stays 0, the common-file code.
	 */
	public DlnaGetFileList(String ipaddress) {
		super();
		mSendDlnaStandardParam = new SendDlnaStandardParam();
		mSendDlnaStandardParam.initSendStandardParam(ipaddress, 8200, "dlna.csp", "dlna", "GetBrower", "get");

	}

	public DlnaGetFileList(String ipaddress, int port) {
		super();
		mSendDlnaStandardParam = new SendDlnaStandardParam();
		mSendDlnaStandardParam.initSendStandardParam(ipaddress, port, "dlna.csp", "dlna", "GetBrower", "get");

	}

	public String getBrowseFlag() {
		return mBrowseFlag;
	}

	public int getObjectID() {
		return mObjectID;
	}

	public SendDlnaStandardParam getSendDlnaStandardParam() {
		return mSendDlnaStandardParam;
	}

	public int getUserType() {
		return mUserType;
	}

	public void setBrowseFlag(String browseFlag) {
		mBrowseFlag = browseFlag;
	}

	/**
	 * Forwards the requested count and starting index to the current SendDlnaStandardParam; if
	 * that field was set to null, this call throws NullPointerException.
	 */
	public void setDlnaStandardParam(long reqCount, long StartingIndex) {
		mSendDlnaStandardParam.setRequestedCount(reqCount);
		mSendDlnaStandardParam.setStartingIndex(StartingIndex);
	}

	public void setObjectID(int objectID) {
		mObjectID = objectID;
	}

	public void setSendDlnaStandardParam(SendDlnaStandardParam sendDlnaStandardParam) {
		mSendDlnaStandardParam = sendDlnaStandardParam;
	}

	public void setUserType(int usertype) {
		mUserType = usertype;
	}

}
