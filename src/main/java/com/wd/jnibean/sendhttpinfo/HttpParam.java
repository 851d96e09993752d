/*
 * Describes one named request parameter whose value is always stored as a string, with an integer
 * type code for its kind; HttpSendParam keeps a list of these.
 */
package com.wd.jnibean.sendhttpinfo;

public class HttpParam 
{
	private String mParamName; //参数名
	private int mParamType;	   //参数类型 1，是整型，2 是String
	private String mParamValue; //string参数串
	
	public String getParamName() {
		return mParamName;
	}
	public int getParamType() {
		return mParamType;
	}
	public String getParamValue() {
		return mParamValue;
	}
	public void setParamName(String m_ParamName) {
		mParamName = m_ParamName;
	}
	public void setParamType(int m_ParamType) {
		mParamType = m_ParamType;
	}
	public void setParamValue(String m_ParamValue) {
		mParamValue = m_ParamValue;
	}
}
