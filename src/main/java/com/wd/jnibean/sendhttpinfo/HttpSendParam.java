/*
 * Gathers the payload of an HTTP send: a file stream, a list of HttpParam entries, a text string
 * and an integer send type. SendHttpInfo holds it. The list setter and getter pass the same
 * ArrayList reference, so edits made through either one are shared.
 */
package com.wd.jnibean.sendhttpinfo;

import java.util.ArrayList;

public class HttpSendParam 
{
	private FileStram mFileStream;    //文件流，要传的文件数据
	private ArrayList<HttpParam> mParamList; //参数列表
	private int mParamSendType;   //参数发送类型。
	private String mParamText;   //Text类型
	
	public FileStram getFileStream() {
		return mFileStream;
	}
	public ArrayList<HttpParam> getParamList() {
		return mParamList;
	}
	public int getParamSendType() {
		return mParamSendType;
	}
	public String getParamText() {
		return mParamText;
	}
	public void setFileStream(FileStram m_FileStream) {
		mFileStream = m_FileStream;
	}
	public void setParamList(ArrayList<HttpParam> m_ParamList) {
		mParamList = m_ParamList;
	}
	public void setParamSendType(int m_ParamSendType) {
		mParamSendType = m_ParamSendType;
	}
	public void setParamText(String m_ParamText) {
		mParamText = m_ParamText;
	}
}
