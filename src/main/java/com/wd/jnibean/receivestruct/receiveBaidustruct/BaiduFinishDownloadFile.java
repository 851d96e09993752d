/*
 * One finished file entry: a name, a size and a time string, all starting empty.
 */
package com.wd.jnibean.receivestruct.receiveBaidustruct;

public class BaiduFinishDownloadFile {

	private String mFilename = "";
	private String mSize = "";
	private String mLTime = "";
	
	public String getFilename() {
		return mFilename;
	}
	
	public String getLTime() {
		return mLTime;
	}

	public String getSize() {
		return mSize;
	}

	/**
	 * The parameter is named path, but the value is stored as the file name.
	 */
	public void setFilename(String path) {
		mFilename = path;
	}

	public void setLTime(String lTime) {
		mLTime = lTime;
	}
	
	public void setSize(String size) {
		mSize = size;
	}

	/**
	 * Leaves mLTime unchanged; set it with setLTime.
	 */
	public void setValues(String filename, String size) {
		mFilename = filename;
		mSize = size;
	}

}
