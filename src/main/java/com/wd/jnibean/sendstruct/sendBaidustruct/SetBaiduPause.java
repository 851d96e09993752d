/*
 * Describes a "Pause" set request for a single file name with a start or pause action. The action
 * defaults to "start" and the file name to empty. The port is 8400 unless given, and every other
 * request string is fixed.
 */
package com.wd.jnibean.sendstruct.sendBaidustruct;

import com.wd.jnibean.sendstruct.standardstruct.SendStandardParam;

/**
 * 下载暂停
 *
 */

public class SetBaiduPause
{
	/**
	 * Holds free text: ACT_START and ACT_PAUSE name the expected values, but setAct stores any
	 * string.
	 */
	private String mAct; //任务动作	
	private String mFilename; //文件名	
	private SendStandardParam mSendStandardParam;
	
	//开始动作
	public static final String ACT_START = "start";
	//暂停动作
	public static final String ACT_PAUSE = "pause";
	
	public SetBaiduPause(String serverIp)
	{
		mAct = "start";
		mFilename = "";
		mSendStandardParam = new SendStandardParam(serverIp, 8400, "baidupcs.csp", "baidupcs",  "Pause",  "set" );
	}
	
	public SetBaiduPause(String serverIp, int serverPort)
	{
		mAct = "start";
		mFilename = "";
		mSendStandardParam = new SendStandardParam(serverIp, serverPort, "baidupcs.csp", "baidupcs",  "Pause",  "set" );
	}

	public String getAct() {
		return mAct;
	}

	public String getFilename() {
		return mFilename;
	}

	public SendStandardParam getSendStandardParam() {
		return mSendStandardParam;
	}

	public void setAct(String m_Act) {
		mAct = m_Act;
	}

	public void setFilename(String m_Filename) {
		mFilename = m_Filename;
	}

	public void setSendStandardParam(SendStandardParam m_SendStandardParam) {
		mSendStandardParam = m_SendStandardParam;
	}
}
