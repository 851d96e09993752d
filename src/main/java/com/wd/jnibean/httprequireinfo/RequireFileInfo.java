/*
 * Mutable description of one file attached to a request. It holds the file's size, name and path,
 * three string fragments sent around the file content, the content itself as a String, and an
 * integer type code. Every setter stores its argument as given, so nulls and negative sizes pass
 * through unchanged.
 */
package com.wd.jnibean.httprequireinfo;

public class RequireFileInfo {
	
	/**文件大小*/
	private long mFileSize;
	
	/**文件名*/
	private String mFileName;
	
	/**文件路径*/
	private String mFilePath;
	
	/**键值对之间的数据*/
	private String mSendFornt;
	
	/**单独成行数据*/
	private String mSendBehind;
	
	/**文件类容块大小*/
	private String mSendSize;
	
	/**文件流*/
	private String mFileStream;
	
	/**文件类型*/
	private int mFileType;

	/**
	 * Returns the value last given to setFileType, or 0 before any call.
	 */
	public int getmFileType() {
		return mFileType;
	}

	public void setFileType(int fileType) {
		mFileType = fileType;
	}

	public String getSendFornt() {
		return mSendFornt;
	}

	public String getSendBehind() {
		return mSendBehind;
	}

	public String getSendSize() {
		return mSendSize;
	}

	public void setSendFornt(String sendFornt) {
		mSendFornt = sendFornt;
	}

	public void setSendBehind(String sendBehind) {
		mSendBehind = sendBehind;
	}

	public void setSendSize(String sendSize) {
		mSendSize = sendSize;
	}

	public String getFileName() {
		return mFileName;
	}

	public String getFilePath() {
		return mFilePath;
	}

	public long getFileSize() {
		return mFileSize;
	}

	public String getFileStream() {
		return mFileStream;
	}

	public void setFileName(String fileName) {
		mFileName = fileName;
	}

	public void setFilePath(String filePath) {
		mFilePath = filePath;
	}

	public void setFileSize(long fileSize) {
		mFileSize = fileSize;
	}

	public void setFileStream(String fileStream) {
		mFileStream = fileStream;
	}
	
	
}
