/*
 * Describes a "GetStatus" get request for one file path. The four constructors cover every pairing
 * of an explicit or default (8400) port with an explicit or empty path. Per the field comment, an
 * empty path asks for all files, so the constructors without a path request every file.
 */
package com.wd.jnibean.sendstruct.sendBaidustruct;

import com.wd.jnibean.sendstruct.standardstruct.SendStandardParam;

/**
 * 获取下载状态
 *
 */

public class GetBaiduGetStatus
{
	//获取状态
	private String mPath; //需要获取状态的文件名，如果为空，则获取所有文件信息
	private SendStandardParam mSendStandardParam;
	
	public GetBaiduGetStatus(String serverIp)
	{
		mPath = "";		
		mSendStandardParam = new SendStandardParam(serverIp, 8400, "baidupcs.csp", "baidupcs",  "GetStatus",  "get" );
	}
	public GetBaiduGetStatus(String serverIp, int serverPort)
	{
		mPath = "";		
		mSendStandardParam = new SendStandardParam(serverIp, serverPort, "baidupcs.csp", "baidupcs",  "GetStatus",  "get" );
	}
	
	/**
	 * The path is stored as given; a null argument is not turned into an empty string.
	 */
	public GetBaiduGetStatus(String serverIp, String path)
	{
		mPath = path;	
		mSendStandardParam = new SendStandardParam(serverIp, 8400,   "baidupcs.csp", "baidupcs",  "GetStatus",  "get" );
	}
	
	public GetBaiduGetStatus(String serverIp, int serverPort, String path)
	{
		mPath = path;	
		mSendStandardParam = new SendStandardParam(serverIp, serverPort, "baidupcs.csp", "baidupcs",  "GetStatus",  "get" );
	}

	public String getPath() {
		return mPath;
	}
	public SendStandardParam getSendStandardParam() {
		return mSendStandardParam;
	}
	public void setPath(String m_Path) {
		mPath = m_Path;
	}
	public void setSendStandardParam(SendStandardParam m_SendStandardParam) {
		mSendStandardParam = m_SendStandardParam;
	}
}
