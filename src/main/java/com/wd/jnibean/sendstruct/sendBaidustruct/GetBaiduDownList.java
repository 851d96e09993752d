/*
 * Describes a list request selected by a start position and a count, which default to 1 and 100.
 * Both constructors build a SendStandardParam with the fixed strings and the command "Getlist"
 * with "get".
 */
package com.wd.jnibean.sendstruct.sendBaidustruct;

import com.wd.jnibean.sendstruct.standardstruct.SendStandardParam;

/**
 *  获取下载列表
 *
 */

public class GetBaiduDownList 
{	
	private int mStartPos;  //默认从1开始
	private int mCount ; //默认是100
	private SendStandardParam mSendStandardParam;
	
	public GetBaiduDownList(String serverIp)
	{
		mStartPos = 1;
		mCount = 100;		
		mSendStandardParam = new SendStandardParam(serverIp, 8400, "baidupcs.csp", "baidupcs",  "Getlist",  "get" );
	}
	/**
	 * Uses the same defaults as the one-argument constructor, which uses port 8400; here only the
	 * port comes from the caller.
	 */
	public GetBaiduDownList(String serverIp, int serverPort)
	{
		mStartPos = 1;
		mCount = 100;		
		mSendStandardParam = new SendStandardParam(serverIp, serverPort, "baidupcs.csp", "baidupcs",  "Getlist",  "get" );
	}
	public int getCount() {
		return mCount;
	}
	public SendStandardParam getSendStandardParam() {
		return mSendStandardParam;
	}
	public int getStartPos() {
		return mStartPos;
	}
	public void setCount(int m_Count) {
		mCount = m_Count;
	}
	public void setSendStandardParam(SendStandardParam m_SendStandardParam) {
		mSendStandardParam = m_SendStandardParam;
	}
	public void setStartPos(int m_StartPos) {
		mStartPos = m_StartPos;
	}
}
