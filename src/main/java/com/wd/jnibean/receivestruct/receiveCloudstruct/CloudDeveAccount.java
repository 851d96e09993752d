/*
 * Carries a developer app key and app secret, which can be set one at a time or as a pair.
 */
package com.wd.jnibean.receivestruct.receiveCloudstruct;

/**
 * 
 * @ClassName: CloudDeveAccount
 * @Description: 开发者认证信息
 */
public class CloudDeveAccount {
	// 开发者App_key
	private String app_key;
	// 开发者App_secret
	private String app_secret;

	public String getAppkey() {
		return app_key;
	}

	public String getAppSecret() {
		return app_secret;
	}

	public void setAppkey(String app_key) {
		this.app_key = app_key;
	}

	public void setAppSecret(String app_secret) {
		this.app_secret = app_secret;
	}
	
	/**
	 * Overwrites both credentials in one call; nothing is checked, so a null argument clears that
	 * field.
	 */
	public void setValue(String app_key, String app_secret) {
		this.app_key = app_key;
		this.app_secret = app_secret;
	}
}
