/*
 * Describes one file in a DLNA area listing. Name, size, type code, modified date, path and a
 * server-side ID are held as strings, with two cover-image flags beside them. setFileInfoValue
 * fills the six strings through their setters and then resets both flags to false, so the flags
 * must be set after it and not before.
 */
package com.wd.jnibean.receivestruct.receivedlnastruct;

//区域详细信息内的单个文件信息
public class DlnaFileInfo {
	// 文件名
	private String mFileName;
	// 文件大小
	private String mFileSize;
	// 文件类型(1为音频，2为视频， 3为图片)
	private String mFileType;
	// 文件修改时间（时间格式(如: 2015-07-30)）
	private String mFileTime;
	// 文件地址
	private String mFilePath;
	// 获取DLNA服务端加密后的文件ID
	private String mFileID;
	// 是否有高清封面
	private boolean mIsHaveHDThumb = false;
	// 是否有封面
	private boolean mIsHaveThumb = false;

	public String getFileID() {
		return mFileID;
	}

	public String getFileName() {
		return mFileName;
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

	public String getFileType() {
		return mFileType;
	}

	/**
	 * Defaults to false, and only setIsHaveHDThumb makes it true.
	 */
	public boolean getIsHaveHDThumb() {
		return mIsHaveHDThumb;
	}

	public boolean getIsHaveThumb() {
		return mIsHaveThumb;
	}

	public void setFileID(String fileID) {
		mFileID = fileID;
	}

	/**
	 * The string parameters run ID, name, path, size, type, time. Calling this on a reused object
	 * also wipes any thumbnail flags set earlier.
	 */
	public void setFileInfoValue(String fileId, String fileName,
			String filePath, String fileSize, String fileType, String fileTime) {
		setFileID(fileId);
		setFileName(fileName);
		setFilePath(filePath);
		setFileSize(fileSize);
		setFileType(fileType);
		setFileTime(fileTime);
		// 是否有高清封面
		mIsHaveHDThumb = false;
		// 是否有封面
		mIsHaveThumb = false;
	}

	public void setFileName(String fileName) {
		mFileName = fileName;
	}

	public void setFilePath(String filePath) {
		mFilePath = filePath;
	}

	public void setFileSize(String fileSize) {
		mFileSize = fileSize;
	}

	public void setFileTime(String fileTime) {
		mFileTime = fileTime;
	}

	public void setFileType(String fileType) {
		mFileType = fileType;
	}

	/**
	 * Call this after setFileInfoValue, because that method clears this flag.
	 */
	public void setIsHaveHDThumb(boolean isHaveHDThumb) {
		mIsHaveHDThumb = isHaveHDThumb;
	}

	public void setIsHaveThumb(boolean isHaveThumb) {
		mIsHaveThumb = isHaveThumb;
	}
}
