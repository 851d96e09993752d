/*
 * Pairs an action string with a file name. Both start empty and are stored exactly as passed to
 * the setters.
 */
package com.wd.jnibean.receivestruct.receiveBaidustruct;

public class BaiduPauseInfo {

	private String mAct = "";
	private String mFilename = "";

	public String getAct() {
		return mAct;
	}

	public String getFilename() {
		return mFilename;
	}

	public void setAct(String act) {
		mAct = act;
	}

	public void setFilename(String filename) {
		mFilename = filename;
	}

}
