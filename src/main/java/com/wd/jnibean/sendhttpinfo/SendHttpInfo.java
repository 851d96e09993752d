/*
 * Top level of the HTTP send description: it joins the target (HttpSendUrl) and the payload
 * (HttpSendParam, which in turn holds HttpParam entries and a FileStram) with an integer send
 * method.
 */
package com.wd.jnibean.sendhttpinfo;

public class SendHttpInfo 
{
	private HttpSendParam mHttpSendParam;   //要发送的参数
	private HttpSendUrl mHttpSendUrl; //发送的字符串命令
	private int mSendMethod;    //发送方式
	
	public HttpSendParam getHttpSendParam() {
		return mHttpSendParam;
	}
	public HttpSendUrl getHttpSendUrl() {
		return mHttpSendUrl;
	}
	public int getSendMethod() {
		return mSendMethod;
	}
	public void setHttpSendParam(HttpSendParam m_HttpSendParam) {
		mHttpSendParam = m_HttpSendParam;
	}
	public void setHttpSendUrl(HttpSendUrl m_HttpSendUrl) {
		mHttpSendUrl = m_HttpSendUrl;
	}
	public void setSendMethod(int m_SendMethod) {
		mSendMethod = m_SendMethod;
	}
	
}
