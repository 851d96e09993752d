/*
 * Plain holder for the attributes of one scanned device, with a getter and setter per field and no
 * validation or defaults, so unset strings read as null and mCurOpt as 0.
 */
package com.wd.jnibean;

/**
 * 设备扫描DeviceInfo类  --- 基类，
 *
 */
public class DeviceInfo {
	
	private String mID; //设备ID
	private String mName; //设备名称
	private String mMac0; //mac0
	private String mMac1; //mac1
	private int mCurOpt; //当前操作
	/**
	 * mDTypeLine and mDType are separate fields with their own accessors; setting one does not
	 * change the other.
	 */
	private String mDTypeLine; //设备类型
	private String mIP; //IP
	private String mVersion; //版本
	private String mDType; //设备类型
	private String mFactory; //厂商
	private String mSSID;//SSID

	public String getmId() {
		return mID;
	}
	/**
	 * Stores its argument as the device ID despite the parameter name; setmName and setmIp follow
	 * the same pattern.
	 */
	public void setmId(String strSSID) {
		mID = strSSID;
	}

	public String getmName() {
		return mName;
	}
	public void setmName(String strSSID) {
		mName = strSSID;
	}

	public String getmIp() {
		return mIP;
	}
	public void setmIp(String strSSID) {
		mIP = strSSID;
	}

	public String getVersion() {
		return mVersion;
	}

	public void setVersion(String mVersion) {
		this.mVersion = mVersion;
	}

	public String getmDType() {
		return mDType;
	}
	public void setmDType(String strDType) {
		mDType = strDType;
	}

	public String getmFactory() {
		return mFactory;
	}
	public void setmFactory(String strFactory) {
		mFactory = strFactory;
	}




	public int getmCurOpt() {
		return mCurOpt;
	}
	public void setmCurOpt(int iCurOpt) {
		mCurOpt = iCurOpt;
	}

	public String getDTypeLine() {
		return mDTypeLine;
	}
	public void setDTypeLine(String mDTypeLine) {
		this.mDTypeLine = mDTypeLine;
	}
	
	public String getMac0() {
		return mMac0;
	}
	public void setMac0(String mac0) {
		this.mMac0 = mac0;
	}



	public String getMac1() {
		return mMac1;
	}
	public void setMac1(String mac1) {
		this.mMac1 = mac1;
	}



	public String getSSID() {
		return mSSID;
	}
	public void setSSID(String Mssid) {
		this.mSSID = Mssid;
	}

}
