/*
 * Holds the parameters of a cloud virtual-file delete request: a path and a folder flag. It also
 * holds a SendStandardParam that every constructor builds with the fixed target "cloud.csp",
 * "cloud", "Vdelete", "set", so only the address and port vary.
 */
package com.wd.jnibean.sendstruct.sendCloudstruct;

import com.wd.jnibean.sendstruct.standardstruct.SendStandardParam;

/**
 *
 * 云删除虚拟文件命令Send实体类
 *
 */
public class CloudDeleteVirtualFile {

	/**
	 * Any non-zero value marks the path as a folder; constructors without this argument leave it
	 * at 0, a plain file.
	 */
	private int dir;// 是否为文件夹 0：否 非0：是
	private String path; // 路径

	private SendStandardParam mSendStandardParam; // 标准数据

	/**
	 * Defaults to port 80; path starts as an empty string rather than null.
	 */
	public CloudDeleteVirtualFile(String ip) {
		super();
		mSendStandardParam = new SendStandardParam(ip, 80, "cloud.csp", "cloud", "Vdelete", "set");
		path = "";
		dir = 0;
	}

	public CloudDeleteVirtualFile(String ip, int port) {
		super();
		mSendStandardParam = new SendStandardParam(ip, port, "cloud.csp", "cloud", "Vdelete", "set");
		path = "";
		dir = 0;
	}

	/**
	 * Stores path and dir as given without checks, so a null path is kept as null.
	 */
	public CloudDeleteVirtualFile(String ip, int port, String path, int dir) {
		super();
		mSendStandardParam = new SendStandardParam(ip, port, "cloud.csp", "cloud", "Vdelete", "set");
		this.path = path;
		this.dir = dir;
	}

	public int getDir() {
		return dir;
	}

	public String getPath() {
		return path;
	}

	public SendStandardParam getSendStandardParam() {
		return mSendStandardParam;
	}

	public void setDir(int dir) {
		this.dir = dir;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public void setSendStandardParam(SendStandardParam mSendStandardParam) {
		this.mSendStandardParam = mSendStandardParam;
	}

}
