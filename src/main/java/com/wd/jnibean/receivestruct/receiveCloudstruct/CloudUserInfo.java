/*
 * Holds a user's cloud disk data as strings: nickname, total and used capacity, download and
 * upload speed, sync directory and sync directory type. The fields can be set one by one or all
 * together through setInfo.
 */
package com.wd.jnibean.receivestruct.receiveCloudstruct;

/**
 * 
 * @ClassName: CloudUserInfo
 * @Description: 用户使用云盘的相关数据
 */
public class CloudUserInfo {
	// 用户昵称
	private String uname;
	// 用户总容量
	private String quota;
	// 已使用容量
	private String used;
	// 下载速度
	private String dl_speed;
	// 上传速度
	private String up_speed;
	// 同步目录
	private String path;
	// 同步目录类型(0为其他，1为同步目录，2为不同步目录）
	private String sync;

	public String getDlSpeed() {
		return dl_speed;
	}

	public String getPath() {
		return path;
	}

	public String getQuota() {
		return quota;
	}

	/**
	 * Returns the type as a String such as "1" and not as an int, unlike the int display code in
	 * ListCloudSyncInfo.
	 */
	public String getSync() {
		return sync;
	}

	public String getUname() {
		return uname;
	}

	public String getUpSpeed() {
		return up_speed;
	}

	public String getUsed() {
		return used;
	}

	public void setDlSpeed(String dl_speed) {
		this.dl_speed = dl_speed;
	}

	/**
	 * Assigns all seven fields in parameter order. Every parameter is a String, so the compiler
	 * cannot catch a swapped argument, for example quota and used.
	 */
	public void setInfo(String uname, String quota, String used,
			String dl_speed, String up_speed, String path, String sync) {
		this.uname = uname;
		this.quota = quota;
		this.used = used;
		this.dl_speed = dl_speed;
		this.up_speed = up_speed;
		this.path = path;
		this.sync = sync;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public void setQuota(String quota) {
		this.quota = quota;
	}

	public void setSync(String sync) {
		this.sync = sync;
	}

	public void setUname(String uname) {
		this.uname = uname;
	}

	public void setUpSpeed(String up_speed) {
		this.up_speed = up_speed;
	}

	public void setUsed(String used) {
		this.used = used;
	}
}
