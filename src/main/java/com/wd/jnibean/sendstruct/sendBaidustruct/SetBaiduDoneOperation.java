/*
 * Describes an "Operation" set request over finished items: an integer action plus a growing list
 * of file names. Each constructor starts an empty ArrayList. addFilename, getFileByIndex and
 * getFileListSize all work on whichever list is current, so setFileList swaps the list they see.
 * The action defaults to 0, which is _ACTION_DELETE_RECORD; 1 also removes the files.
 */
package com.wd.jnibean.sendstruct.sendBaidustruct;

import com.wd.jnibean.sendstruct.standardstruct.SendStandardParam;

import java.util.ArrayList;
import java.util.List;

/**
 * 下载完成管理。手动删除，手动删除并删除文件
 *
 */

public class SetBaiduDoneOperation
{
	public static final int	_ACTION_DELETE_RECORD = 0;	// 删除记录
	public static final int	_ACTION_DELETE_RECORD_AND_FILE = 1; // 删除记录和文件

	private int	mAction;
	private List<String> mFileList; // 文件名列表
	private SendStandardParam mSendStandardParam;

	/**
	 * The one-argument constructor uses port 8400. The command "Operation" is the same one
	 * SetBaiduOperation sends.
	 */
	public SetBaiduDoneOperation(String serverIp)
	{
		mAction = 0;		
		mFileList = new ArrayList<String>();
		mSendStandardParam = new SendStandardParam(serverIp, 8400, "baidupcs.csp", "baidupcs",  "Operation",  "set" );
	}
	
	public SetBaiduDoneOperation(String serverIp, int serverPort)
	{
		mAction = 0;		
		mFileList = new ArrayList<String>();
		mSendStandardParam = new SendStandardParam(serverIp, serverPort, "baidupcs.csp", "baidupcs",  "Operation",  "set" );
	}
	
	/**
	 * Takes the action first, e.g. _ACTION_DELETE_RECORD_AND_FILE (1), and does not check it
	 * against the two constants.
	 */
	public SetBaiduDoneOperation(int action, String serverIp, int serverPort)
	{
		mAction = action;		
		mFileList = new ArrayList<String>();
		mSendStandardParam = new SendStandardParam(serverIp, serverPort, "baidupcs.csp", "baidupcs",  "Operation",  "set" );
	}
	
	public void addFilename(String filename)
	{
		mFileList.add(filename);
	}
	
	
	public int getAction() {
		return mAction;
	}
	
	public String getFileByIndex(int fileIndex)
	{
		// An index outside 0..size-1 throws IndexOutOfBoundsException from the list.
		return mFileList.get(fileIndex);
	}

	
	public List<String> getFileList()
	{
		// Returns the live list, not a copy, so changes made by callers affect this object.
		return mFileList;
	}
	
	public int getFileListSize()
	{
		return mFileList.size();
	}

	public SendStandardParam getSendStandardParam() {
		return mSendStandardParam;
	}
	
	
	public void setAction(int m_Action) {
		mAction = m_Action;
	}
	
	public void setFileList(List<String> mFileList) {
		this.mFileList = mFileList;
	}		

	public void setSendStandardParam(SendStandardParam m_SendStandardParam) {
		mSendStandardParam = m_SendStandardParam;
	}
}
