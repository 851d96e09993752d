/*
 * Status entry holding a name, a path, a directory int and a status int.
 */
package com.wd.jnibean.receivestruct.receiveBaidustruct;

public class BaiduStatusInfo {

	private String mName = "";
	private String mPath = "";
	private int mDir = 0;
	private int mStatus = 0;

	public int getDir() {
		return mDir;
	}

	public String getName() {
		return mName;
	}

	public String getPath() {
		return mPath;
	}


	public int getStatus() {
		return mStatus;
	}

	public void setDir(int dir) {
		mDir = dir;
	}

	public void setName(String name) {
		mName = name;
	}

	public void setPath(String path) {
		mPath = path;
	}

	public void setStatus(int status) {
		mStatus = status;
	}

	/**
	 * The second parameter has the same name as the field, so this.mPath is needed to reach the
	 * field. Without it the assignment would only rewrite the parameter. mDir and mStatus are left
	 * unchanged.
	 */
	public void setStatusInfoValue(String uName, String mPath) {
		mName = uName;
		this.mPath = mPath;
	}

}
