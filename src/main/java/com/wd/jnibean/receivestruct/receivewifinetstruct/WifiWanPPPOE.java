/*
 * Holds PPPoE login settings as name, password, server name and two DNS strings, all starting
 * empty. setValue writes all five at once.
 */
package com.wd.jnibean.receivestruct.receivewifinetstruct;

public class WifiWanPPPOE
{
	private String mName = "";
	private String mPwd = "";
	private String mServerName = "";
	private String mDNS1 = "";
	private String mDNS2 = "";
	
	public void setValue(String pName, String pPwd, String pSerName, String pDNS1, String pDNS2)
	{
		mName = pName;
		mPwd = pPwd;
		mServerName = pSerName;
		mDNS1 = pDNS1;
		mDNS2 = pDNS2;
	}
	
	/**
	 * Empties only the name and password. The server name and both DNS values keep whatever was
	 * last set.
	 */
	public void clearValue()
	{
		mName = "";
		mPwd = "";
	}
	
	public String getName() {
		return mName;
	}

	public void setName(String pName) {
		mName = pName;
	}
	
	public String getPwd() {
		return mPwd;
	}

	public void setPwd(String pPwd) {
		mPwd = pPwd;
	}

	public String getServerName() {
		return mServerName;
	}

	public void setServerName(String pServerName) {
		mServerName = pServerName;
	}
	
	public String getDNS1() {
		return mDNS1;
	}

	public void setDNS1(String pDNS1) {
		mDNS1 = pDNS1;
	}

	public String getDNS2() {
		return mDNS2;
	}

	public void setDNS2(String pDNS2) {
		mDNS2 = pDNS2;
	}

}
