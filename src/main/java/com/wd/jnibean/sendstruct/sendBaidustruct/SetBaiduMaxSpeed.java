/*
 * Describes a "Speed" set request carrying download and upload speed limits, both starting at 0.
 * The two constructors differ only in taking the port or using 8400.
 */
package com.wd.jnibean.sendstruct.sendBaidustruct;

import com.wd.jnibean.sendstruct.standardstruct.SendStandardParam;

/**
 *   设置最大速度
 *
 */

public class SetBaiduMaxSpeed
{
	private int mDlSpeed;     //下载方向最大速度
	private int mUpSpeed;     //上传方向最大速度
	private SendStandardParam mSendStandardParam;  //标准发送的属性	

	public SetBaiduMaxSpeed(String serverIp)
	{
		mDlSpeed = 0;		
		mUpSpeed = 0;
		// Built with the fixed strings and "set", so only the speed fields vary between requests
		// to the same server.
		mSendStandardParam = new SendStandardParam(serverIp, 8400, "baidupcs.csp", "baidupcs",  "Speed",  "set" );
	}
	public SetBaiduMaxSpeed(String serverIp, int serverPort)
	{
		mDlSpeed = 0;		
		mUpSpeed = 0;
		mSendStandardParam = new SendStandardParam(serverIp, serverPort, "baidupcs.csp", "baidupcs",  "Speed",  "set" );
	}

	public int getDlSpeed() {
		return mDlSpeed;
	}

	public SendStandardParam getSendStandardParam() {
		return mSendStandardParam;
	}

	public int getUpSpeed() {
		return mUpSpeed;
	}

	/**
	 * Any int is accepted, including negatives; no range is enforced here.
	 */
	public void setDlSpeed(int m_DlSpeed) {
		mDlSpeed = m_DlSpeed;
	}

	public void setSendStandardParam(SendStandardParam m_SendStandardParam) {
		mSendStandardParam = m_SendStandardParam;
	}

	public void setUpSpeed(int m_UpSpeed) {
		mUpSpeed = m_UpSpeed;
	}
}
