/*
 * Carries a cloud status query. It pairs an optional path with a SendStandardParam built for
 * "cloud.csp", "cloud", "GetStatus", "get".
 */
package com.wd.jnibean.sendstruct.sendCloudstruct;

import com.wd.jnibean.sendstruct.standardstruct.SendStandardParam;

/**
 *
 * 云获取同步状态命令Send实体类
 *
 */
public class CloudGetSyncInfo {

	/**
	 * Public, and no constructor sets it, so it stays null until assigned directly or through
	 * setPath.
	 */
	public String path;// (可选) 路径

	private SendStandardParam mSendStandardParam; // 标准数据

	/**
	 * Defaults to port 80.
	 */
	public CloudGetSyncInfo(String ip) {
		super();
		mSendStandardParam = new SendStandardParam(ip, 80, "cloud.csp", "cloud", "GetStatus", "get");
	}

	public CloudGetSyncInfo(String ip, int port) {
		super();
		mSendStandardParam = new SendStandardParam(ip, port, "cloud.csp", "cloud", "GetStatus", "get");
	}

	public String getPath() {
		return path;
	}

	public SendStandardParam getSendStandardParam() {
		return mSendStandardParam;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public void setSendStandardParam(SendStandardParam mSendStandardParam) {
		this.mSendStandardParam = mSendStandardParam;
	}

}
