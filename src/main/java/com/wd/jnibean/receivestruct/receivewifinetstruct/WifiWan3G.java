/*
 * Holds WAN connection settings as strings (APN, mNet1, number, user, password, PIN, network mode,
 * company, auth, command port and data port) plus two int fields, status and mode. Both ints start
 * at 0 and have no constants defined here. Unlike the sibling classes, it has no clearValue
 * method.
 */
package com.wd.jnibean.receivestruct.receivewifinetstruct;

public class WifiWan3G {
	private String mApn = "";
	private String mNet1 = "";
	private String mNumber = "";
	private String mUser = "";
	private String mPasswd = "";
	private String mPin = "";
	private int mStatus = 0;
	private int mMode = 0;
	private String mNetworkMode = "";
	private String mCompany = "";
	private String mAuth = "";
	private String mComPort = "";
	private String mDataPort = "";

	/**
	 * Writes ten string fields in one call. PIN, status and mode are not touched and must be set
	 * through their own setters.
	 */
	public void setValue(String pApn, String pNet1, String pNumber, String pUser,
			String pPasswd, String pNetMode, String pCompany, String pAuth, String pComPort, String pDataPort) {
		mApn = pApn;
		mNet1 = pNet1;
		mNumber = pNumber;
		mUser = pUser;
		mPasswd = pPasswd;
		mNetworkMode = pNetMode;
		mCompany = pCompany;
		mAuth = pAuth;
		mComPort = pComPort;
		mDataPort = pDataPort;
	}

	public String getApn() {
		return mApn;
	}

	public void setApn(String pApn) {
		mApn = pApn;
	}

	public String getNet1() {
		return mNet1;
	}

	public void setNet1(String pNet1) {
		mNet1 = pNet1;
	}

	public String getNumber() {
		return mNumber;
	}

	public void setNumber(String pNumber) {
		mNumber = pNumber;
	}

	public String getUser() {
		return mUser;
	}

	public void setUser(String pUser) {
		mUser = pUser;
	}

	public String getPasswd() {
		return mPasswd;
	}

	public void setPasswd(String pPasswd) {
		mPasswd = pPasswd;
	}
	
	public String getPin() {
		return mPin;
	}

	public void setPin(String pPin) {
		mPin = pPin;
	}
	
	public int getStatus() {
		return mStatus;
	}

	public void setStatus(int pStatus) {
		mStatus = pStatus;
	}
	
	public int getMode() {
		return mMode;
	}

	public void setMode(int pMode) {
		mMode = pMode;
	}

	public void setNetworkMode(String networkMode) {
		this.mNetworkMode = networkMode;
	}

	public String getNetworkMode() {
		return mNetworkMode;
	}
	
	/**
	 * This accessor pair keeps the field prefix in its names, so callers use getmCompany and
	 * setmCompany rather than getCompany.
	 */
	public String getmCompany() {
		return mCompany;
	}

	/**
	 * The parameter shadows the field, so this. is needed for the value to reach the field.
	 */
	public void setmCompany(String mCompany) {
		this.mCompany = mCompany;
	}

	public String getAuth() {
		return mAuth;
	}

	/**
	 * The parameter has the same name as the field, so without this. the assignment would only
	 * change the parameter.
	 */
	public void setAuth(String mAuth) {
		this.mAuth = mAuth;
	}


	public String getComPort() {
		return mComPort;
	}

	public void setComPort(String comPort) {
		this.mComPort = comPort;
	}

	public String getDataPort() {
		return mDataPort;
	}

	public void setDataPort(String dataPort) {
		this.mDataPort = dataPort;
	}
}
