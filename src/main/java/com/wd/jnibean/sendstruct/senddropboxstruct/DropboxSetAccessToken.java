/*
 * Carries an access token and a token secret next to a SendStandardParam. That parameter is built
 * from the host, port 8300 unless given, and the fixed strings "dropbox.csp", "dropbox",
 * "AccessToken" and "set". Neither constructor takes the token values, so they are filled in only
 * through the setters.
 */
package com.wd.jnibean.sendstruct.senddropboxstruct;

import com.wd.jnibean.sendstruct.standardstruct.SendStandardParam;

public class DropboxSetAccessToken {
	private SendStandardParam mSendStandardParam;
	/**
	 * Both token fields start as the empty string, not null, so the getters return "" until a
	 * setter runs.
	 */
	private String mOauthAccessToken = "";
	private String mOauthAccessTokenSecret = "";
	public DropboxSetAccessToken(String ip) {
		super();
		mSendStandardParam = new SendStandardParam(ip, 8300, "dropbox.csp", "dropbox", "AccessToken", "set");
	}
	public DropboxSetAccessToken(String ip, int port) {
		super();
		mSendStandardParam = new SendStandardParam(ip, port, "dropbox.csp", "dropbox", "AccessToken", "set");
	}
	public String getOauthAccessToken() {
		return mOauthAccessToken;
	}
	public String getOauthAccessTokenSecret() {
		return mOauthAccessTokenSecret;
	}
	public SendStandardParam getSendStandardParam() {
		return mSendStandardParam;
	}
	public void setOauthAccessToken(String oauthAccessToken) {
		mOauthAccessToken = oauthAccessToken;
	}
	public void setOauthAccessTokenSecret(String oauthAccessTokenSecret) {
		mOauthAccessTokenSecret = oauthAccessTokenSecret;
	}
	public void setSendStandardParam(SendStandardParam sendStandardParam) {
		mSendStandardParam = sendStandardParam;
	}
}
