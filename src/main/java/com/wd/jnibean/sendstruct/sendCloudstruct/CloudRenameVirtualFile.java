/*
 * Holds a cloud virtual-file rename request: an old name and a new name. They sit beside a
 * SendStandardParam built in every constructor for "cloud.csp", "cloud", "Vrename", "set", with
 * only address and port taken from the caller.
 */
package com.wd.jnibean.sendstruct.sendCloudstruct;

import com.wd.jnibean.sendstruct.standardstruct.SendStandardParam;

/**
 *
 * 云重命名虚拟文件命令Send实体类
 *
 */
public class CloudRenameVirtualFile {

	/**
	 * Both names start as empty strings in the two shorter constructors, not null.
	 */
	private String from;/* (可选)需要重命名的文件名 */
	private String to;/* (可选)重命名后的文件名 */

	private SendStandardParam mSendStandardParam; // 标准数据

	/**
	 * Defaults to port 80.
	 */
	public CloudRenameVirtualFile(String ip) {
		super();
		mSendStandardParam = new SendStandardParam(ip, 80, "cloud.csp", "cloud", "Vrename", "set");
		from = "";
		to = "";
	}

	public CloudRenameVirtualFile(String ip, int port) {
		super();
		mSendStandardParam = new SendStandardParam(ip, port, "cloud.csp", "cloud", "Vrename", "set");
		from = "";
		to = "";
	}

	/**
	 * Takes from and to as given, so null values are kept.
	 */
	public CloudRenameVirtualFile(String ip, int port, String from, String to) {
		super();
		mSendStandardParam = new SendStandardParam(ip, port, "cloud.csp", "cloud", "Vrename", "set");
		this.from = from;
		this.to = to;
	}

	public String getFrom() {
		return from;
	}

	public SendStandardParam getSendStandardParam() {
		return mSendStandardParam;
	}

	public String getTo() {
		return to;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public void setSendStandardParam(SendStandardParam mSendStandardParam) {
		this.mSendStandardParam = mSendStandardParam;
	}

	public void setTo(String to) {
		this.to = to;
	}

}
