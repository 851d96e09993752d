/*
 * Holds the target of an HTTP send: host and port, an operation string and extra URL information.
 * SendHttpInfo pairs it with HttpSendParam.
 */
package com.wd.jnibean.sendhttpinfo;

public class HttpSendUrl
{
	private String mHost;         //服务器地址
	private int mPort;            //端口号
	private String mOpt;          //操作指令
	private String mUrlInfo;      //URL 属性，
	
	public String getHost() {
		return mHost;
	}
	public String getOpt() {
		return mOpt;
	}
	public int getPort() {
		return mPort;
	}
	public String getUrlInfo() {
		return mUrlInfo;
	}
	public void setHost(String m_Host) {
		mHost = m_Host;
	}
	public void setOpt(String m_Opt) {
		mOpt = m_Opt;
	}
	public void setPort(int m_Port) {
		mPort = m_Port;
	}
	public void setUrlInfo(String m_UrlInfo) {
		mUrlInfo = m_UrlInfo;
	}
}
