/*
 * Carries the token fields sent with the "AccessToken" set command. Both constructors start every
 * token string empty rather than null, so the getters return non-null values until a setter stores
 * null. The two constructors differ only in whether the port is 8400 or given by the caller.
 */
package com.wd.jnibean.sendstruct.sendBaidustruct;

import com.wd.jnibean.sendstruct.standardstruct.SendStandardParam;

public class SetBaiduAccessTokenInfo 
{
	private String mAccessToken;     //访问token
	private String mRefreshToken;    //更新token
	/**
	 * Kept as a string of seconds, so a caller holding a number must convert it before calling
	 * setExpiresIn.
	 */
	private String mExpiresIn;       //token有效期，单位是秒
	private String mSessionKey;      //sessionkey		
	private String mSessionSecret;   //sessionSecret 
	private String mScope;           //token使用范围
	/**
	 * Built once in the constructor; setSendStandardParam can replace it, for example to target
	 * another server.
	 */
	private SendStandardParam mSendStandardParam; //标准发送信息
	
	public SetBaiduAccessTokenInfo(String serverIP)
	{
		mAccessToken="";     //访问token
		mRefreshToken="";    //更新token
		mExpiresIn="";       //token有效期，单位是秒
		mSessionKey="";      //sessionkey							
		// The session secret and scope start empty like the other fields, so no field is left null
		// after construction.
		mSessionSecret=""; 
		mScope="";
		mSendStandardParam = new SendStandardParam(serverIP, 8400, "baidupcs.csp", "baidupcs",  "AccessToken",  "set" );
	}
	
	public SetBaiduAccessTokenInfo(String serverIP, int serverPort)
	{
		mAccessToken="";     //访问token
		mRefreshToken="";    //更新token
		mExpiresIn="";       //token有效期，单位是秒
		mSessionKey="";      //sessionkey							
		mSessionSecret=""; 
		mScope="";
		mSendStandardParam = new SendStandardParam(serverIP, serverPort,"baidupcs.csp", "baidupcs",  "AccessToken",  "set" );
	}

	
	public String getAccessToken() {
		return mAccessToken;
	}

	public String getExpiresIn() {
		return mExpiresIn;
	}
	public String getRefreshToken() {
		return mRefreshToken;
	}
	public String getScope() {
		return mScope;
	}

	public SendStandardParam getSendStandardParam() {
		return mSendStandardParam;
	}

	public String getSessionKey() {
		return mSessionKey;
	}

	public String getSessionSecret() {
		return mSessionSecret;
	}

	public void setAccessToken(String m_AccessToken) {
		mAccessToken = m_AccessToken;
	}

	public void setExpiresIn(String m_ExpiresIn) {
		mExpiresIn = m_ExpiresIn;
	}

	public void setRefreshToken(String m_RefreshToken) {
		mRefreshToken = m_RefreshToken;
	}

	public void setScope(String m_Scope) {
		mScope = m_Scope;
	}

	public void setSendStandardParam(SendStandardParam m_SendStandardParam) {
		mSendStandardParam = m_SendStandardParam;
	}

	public void setSessionKey(String m_SessionKey) {
		mSessionKey = m_SessionKey;
	}

	public void setSessionSecret(String m_SessionSecret) {
		mSessionSecret = m_SessionSecret;
	}
}
