/*
 * Describes a "set" request with the "Allact" command, which applies one action to all tasks. The
 * action defaults to "start", the same text as ACT_START. setAct accepts any string, and ACT_START
 * and ACT_PAUSE are the named values. The port is 8400 unless given.
 */
package com.wd.jnibean.sendstruct.sendBaidustruct;

import com.wd.jnibean.sendstruct.standardstruct.SendStandardParam;

/**
 * 设置所有动作
 *
 */
public class SetBaiduAllact
{
	private String mAct;        //所有任务动作,start,pause
	//开始动作
	public static final String ACT_START = "start";
	//暂停动作
	public static final String ACT_PAUSE = "pause";
	
	private SendStandardParam mSendStandardParam;
	
	public SetBaiduAllact(String serverIp)
	{
		mAct = "start";		
		mSendStandardParam = new SendStandardParam(serverIp, 8400, "baidupcs.csp", "baidupcs",  "Allact",  "set" );
	}
	public SetBaiduAllact(String serverIp, int serverPort)
	{
		mAct = "start";		
		mSendStandardParam = new SendStandardParam(serverIp, serverPort, "baidupcs.csp", "baidupcs",  "Allact",  "set" );
	}
	public String getAct() {
		return mAct;
	}

	public SendStandardParam getSendStandardParam() {
		return mSendStandardParam;
	}

	public void setAct(String m_Act) {
		mAct = m_Act;
	}

	public void setSendStandardParam(SendStandardParam m_SendStandardParam) {
		mSendStandardParam = m_SendStandardParam;
	}
}
