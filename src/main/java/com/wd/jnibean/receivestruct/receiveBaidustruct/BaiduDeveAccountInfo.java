/*
 * Holds an app key and app secret pair, both of which start empty.
 */
package com.wd.jnibean.receivestruct.receiveBaidustruct;

public class BaiduDeveAccountInfo {
	
	private String mAppKey = "";
	private String mAppSecret = "";
	
	public String getAppKey() {
		return mAppKey;
	}
	public String getAppSecret() {
		return mAppSecret;
	}
	public void setAppKey(String appKey) {
		mAppKey = appKey;
	}
	public void setAppSecret(String appSecret) {
		mAppSecret = appSecret;
	}

	/**
	 * Sets both values at once, the same as calling the two setters in turn.
	 */
	public void setDeveAccountInfoValue(String appKey, String appSecret)
	{
		mAppKey = appKey;
		mAppSecret = appSecret;
	}
	

}
