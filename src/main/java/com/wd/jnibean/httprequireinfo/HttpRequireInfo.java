/*
 * Plain holder for one outgoing request: an integer send type, a text body and a file description,
 * each stored and read through matching accessors with no checks.
 */
package com.wd.jnibean.httprequireinfo;

public class HttpRequireInfo {
	
	/**发送类型*/
	private int mRequireSendType;
	
	/**要写入的文本数据*/
	private String mSendText;
	
	/**模块文件数据*/
	private RequireFileInfo mFileInfo;

	public RequireFileInfo getFileInfo() {
		return mFileInfo;
	}

	public int getRequireSendType() {
		return mRequireSendType;
	}

	public String getSendText() {
		return mSendText;
	}

	public void setFileInfo(RequireFileInfo fileInfo) {
		mFileInfo = fileInfo;
	}

	public void setRequireSendType(int requireSendType) {
		mRequireSendType = requireSendType;
	}

	public void setSendText(String sendText) {
		mSendText = sendText;
	}
	
}
