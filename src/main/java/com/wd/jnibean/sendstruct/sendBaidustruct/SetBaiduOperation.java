/*
 * Describes an "Operation" set request that applies a string action to a list of file names; the
 * named actions are OPERATION_DELETE, OPERATION_START and OPERATION_PAUSE. It mirrors
 * SetBaiduDoneOperation, except that the action is a string defaulting to "start". Each
 * constructor starts an empty list. addFilename, getFileByIndex and getFileListSize act on
 * whichever list setFileList last stored.
 */
package com.wd.jnibean.sendstruct.sendBaidustruct;

import com.wd.jnibean.sendstruct.standardstruct.SendStandardParam;

import java.util.ArrayList;
import java.util.List;

/**
 * 对云盘内容的操作， 如删除，重新下载，暂停，对应于标准的operation
 *
 */
public class SetBaiduOperation
{	
	//操作指令，如delete，start，pause
	private String mAction;
	public static final String OPERATION_DELETE = "delete";
	public static final String OPERATION_START = "start";
	public static final String OPERATION_PAUSE = "pause";
	
	private List<String> mFileList; 
	private SendStandardParam mSendStandardParam;

	public SetBaiduOperation(String serverIp)
	{
		mAction = "start";  //动作。包括暂停，恢复，删除		
		mFileList = new ArrayList<String>();
		// The one-argument constructor uses port 8400. The command "Operation" is shared with
		// SetBaiduDoneOperation.
		mSendStandardParam = new SendStandardParam(serverIp, 8400, "baidupcs.csp", "baidupcs",  "Operation",  "set" );
	}
	public SetBaiduOperation(String serverIp, int serverPort)
	{
		mAction = "start";  //动作。包括暂停，恢复，删除		
		mFileList = new ArrayList<String>();
		mSendStandardParam = new SendStandardParam(serverIp, serverPort, "baidupcs.csp", "baidupcs",  "Operation",  "set" );
	}
	
	/**
	 * The action argument comes first and is stored unchecked, so any string, including null, is
	 * kept.
	 */
	public SetBaiduOperation(String action, String serverIp, int serverPort)
	{
		mAction = action;		
		mFileList = new ArrayList<String>();
		mSendStandardParam = new SendStandardParam(serverIp, serverPort, "baidupcs.csp", "baidupcs",  "Operation",  "set" );
	}
	
	public void addFilename(String filename)
	{
		mFileList.add(filename);
	}	
	
	
	public String getAction() {
		return mAction;
	}
	
	public String getFileByIndex(int fileIndex)
	{
		// Indexes into the current list; an index outside 0..size-1 throws
		// IndexOutOfBoundsException.
		return mFileList.get(fileIndex);
	}
	
	
	public List<String> getFileList()
	{
		// Hands out the live list, so appending through it has the same effect as addFilename.
		return mFileList;
	}
	
	public int getFileListSize()
	{
		return mFileList.size();
	}

	public SendStandardParam getSendStandardParam() {
		return mSendStandardParam;
	}
	
	
	public void setAction(String m_Action) {
		mAction = m_Action;
	}
	
	public void setFileList(List<String> mFileList) {
		this.mFileList = mFileList;
	}		

	public void setSendStandardParam(SendStandardParam m_SendStandardParam) {
		mSendStandardParam = m_SendStandardParam;
	}
}
