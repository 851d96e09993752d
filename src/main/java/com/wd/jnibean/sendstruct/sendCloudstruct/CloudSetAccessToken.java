/*
 * Holds an OAuth access token and its secret for a cloud "AccessToken" "set" request. Each
 * constructor fixes the target in a SendStandardParam and takes only address and port.
 */
package com.wd.jnibean.sendstruct.sendCloudstruct;

import com.wd.jnibean.sendstruct.standardstruct.SendStandardParam;

/**
 *
 * 云设置AccessToken命令Send实体类
 *
 */
public class CloudSetAccessToken {

	/**
	 * Both token fields are public and no constructor sets them, so they stay null until assigned;
	 * the getters and setters reach the same fields as direct access.
	 */
	public String oauth_access_token;// oauth_access_token 值
	public String oauth_access_token_secret;// oauth_access_token_secret 值

	private SendStandardParam mSendStandardParam; // 标准数据

	/**
	 * Defaults to port 80.
	 */
	public CloudSetAccessToken(String ip) {
		super();
		mSendStandardParam = new SendStandardParam(ip, 80, "cloud.csp", "cloud", "AccessToken", "set");
	}

	public CloudSetAccessToken(String ip, int port) {
		super();
		mSendStandardParam = new SendStandardParam(ip, port, "cloud.csp", "cloud", "AccessToken", "set");
	}

	public String getOauth_access_token() {
		return oauth_access_token;
	}

	public String getOauth_access_token_secret() {
		return oauth_access_token_secret;
	}

	public SendStandardParam getSendStandardParam() {
		return mSendStandardParam;
	}

	public void setOauth_access_token(String oauth_access_token) {
		this.oauth_access_token = oauth_access_token;
	}

	public void setOauth_access_token_secret(String oauth_access_token_secret) {
		this.oauth_access_token_secret = oauth_access_token_secret;
	}

	public void setSendStandardParam(SendStandardParam mSendStandardParam) {
		this.mSendStandardParam = mSendStandardParam;
	}

}
