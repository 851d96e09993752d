/*
 * Has the same shape as GetBaiduDownList, but the list starts from a path string instead of a
 * numeric position, and the command is "Getlist2". Both constructors set an empty start path and a
 * count of 100 and build a "get" SendStandardParam. They differ only in the port, which is 8400
 * when none is given.
 */
package com.wd.jnibean.sendstruct.sendBaidustruct;

import com.wd.jnibean.sendstruct.standardstruct.SendStandardParam;

/**
 *  获取下载2的列表
 *
 */

public class GetBaiduDownList2 
{
	private String mStartPath;  //默认从Path开始的列表
	private int mCount ; //默认是100
	private SendStandardParam mSendStandardParam;
	
	public GetBaiduDownList2(String serverIp)
	{
		mStartPath = ""; //默认是空的
		mCount = 100;		
		mSendStandardParam = new SendStandardParam(serverIp, 8400, "baidupcs.csp", "baidupcs",  "Getlist2",  "get" );
	}
	public GetBaiduDownList2(String serverIp, int serverPort)
	{
		mStartPath = ""; //默认是空的
		mCount = 100;		
		mSendStandardParam = new SendStandardParam(serverIp, serverPort, "baidupcs.csp", "baidupcs",  "Getlist2",  "get" );
	}
	public int getCount() {
		return mCount;
	}
	public SendStandardParam getSendStandardParam() {
		return mSendStandardParam;
	}
	public String getStartPath() {
		return mStartPath;
	}
	public void setCount(int m_Count) {
		mCount = m_Count;
	}
	public void setSendStandardParam(SendStandardParam m_SendStandardParam) {
		mSendStandardParam = m_SendStandardParam;
	}
	public void setStartPath(String m_StartPath) {
		mStartPath = m_StartPath;
	}
}
