/*
 * Holds two int flags reported after connecting to the cloud disk, one for link state and one for
 * sync state; both default to 0, which reads as disconnected and stopped.
 */
package com.wd.jnibean.receivestruct.receiveCloudstruct;

/**
 * 
 * @ClassName: CloudLinkState
 * @Description: 连接到云盘后的连接及同步状态
 */
public class CloudLinkState {
	//连接状态(格式:0-已断开,1-已连接)
	private int link;
	//同步状态(格式:0-已停止,1-正在同步)
	private int sync;
	
	public int getLink() {
		return link;
	}
	public int getSync() {
		return sync;
	}
	
	public void setLink(int link) {
		this.link = link;
	}
	public void setSync(int sync) {
		this.sync = sync;
	}
}
