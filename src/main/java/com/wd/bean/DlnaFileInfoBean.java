/*
 * Describes one media file entry as a mutable bean. mSaveType records, through the
 * DLNA_FILE_SAVE_TYPE_ constants, whether the entry is unsaved, in a top-25 list or a favorite.
 * The numeric fields start at 0, so a new bean has save type NONE, and the string fields stay null
 * until set.
 */
package com.wd.bean;

public class DlnaFileInfoBean {
	
	public static  final int DLNA_FILE_SAVE_TYPE_NONE = 0;
	public static  final int DLNA_FILE_SAVE_TYPE_TOP25 = 1;
	public static  final int DLNA_FILE_SAVE_TYPE_FAVORITE = 2;
	/**
	 * This is only declared here; no method in this class counts entries or checks a list against
	 * 25.
	 */
	public static  final int DLNA_TOP25_SIZE = 25;
	
	
	private int    mFileID       = 0;
	private int    mFileType     = 0;
	private String mFileName;
	private String mFilePath;
	private String mFileSize;
	private String mFileTime;
	private int    mFileOriginType       = 0;
	private int    mSaveType     = 0;
	/**
	 * This is an int flag rather than a boolean, and its accessors are spelled getIslocal and
	 * setIslocal. The setter accepts any int.
	 */
	private int    mIsLocal      = 0;
	private int    mUserID       = 0;
	
	public int getFileID() {
		return mFileID;
	}
	public String getFileName() {
		return mFileName;
	}
	public int getFileOriginType() {
		return mFileOriginType;
	}
	public String getFilePath() {
		return mFilePath;
	}
	public String getFileSize() {
		return mFileSize;
	}
	public String getFileTime() {
		return mFileTime;
	}
	public int getFileType() {
		return mFileType;
	}
	public int getIslocal() {
		return mIsLocal;
	}
	public int getSaveType() {
		return mSaveType;
	}
	public int getUserID() {
		return mUserID;
	}
	public void setFileID(int mFileID) {
		this.mFileID = mFileID;
	}
	public void setFileName(String mFileName) {
		this.mFileName = mFileName;
	}
	public void setFileOriginType(int mFileOriginType) {
		this.mFileOriginType = mFileOriginType;
	}
	public void setFilePath(String mFilePath) {
		this.mFilePath = mFilePath;
	}
	public void setFileSize(String mFileSize) {
		this.mFileSize = mFileSize;
	}
	public void setFileTime(String mFileTime) {
		this.mFileTime = mFileTime;
	}
	public void setFileType(int mFileType) {
		this.mFileType = mFileType;
	}
	public void setIslocal(int mIsLocal) {
		this.mIsLocal = mIsLocal;
	}
	public void setSaveType(int mSaveType) {
		this.mSaveType = mSaveType;
	}
	public void setUserID(int mUserID) {
		this.mUserID = mUserID;
	}	
}
