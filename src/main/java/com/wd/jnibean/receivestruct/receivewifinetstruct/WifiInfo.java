/*
 * Holds one wireless network's settings as int codes and strings: SSID, MAC, password, mode,
 * channel, real channel, security, encryption type and a hide-SSID flag. The int fields take their
 * values from the constants below. The class is Serializable with a fixed serialVersionUID, so
 * saved instances stay readable while the field layout stays compatible. One setValue overload
 * fills only SSID and password, and the other fills seven fields. Real channel and the hide flag
 * are set only through their own setters.
 */
package com.wd.jnibean.receivestruct.receivewifinetstruct;

import java.io.Serializable;

public class WifiInfo implements Serializable
{
	private static final long serialVersionUID = 3575288173972411552L;
	public static final int WIFINET_WIFI_INFO_SECURITY_NONE = 0;
	public static final int WIFINET_WIFI_INFO_SECURITY_OPENWEP = 1;
	public static final int WIFINET_WIFI_INFO_SECURITY_WPAPSK = 2;
	public static final int WIFINET_WIFI_INFO_SECURITY_WPA2PSK = 3;
	public static final int WIFINET_WIFI_INFO_SECURITY_MIXED = 4;
	public static final int WIFINET_WIFI_INFO_ENCRYPTYPE_NONE = 0;
	public static final int WIFINET_WIFI_INFO_ENCRYPTYPE_AES = 1;
	public static final int WIFINET_WIFI_INFO_ENCRYPTYPE_TKIP = 2;
	public static final int WIFINET_WIFI_INFO_ENCRYPTYPE_WEP = 3;
	/**
	 * Channel value 0 means automatic and is the starting value of both mChannel and mRealChannel.
	 */
	public static final int WIFINET_WIFI_INFO_CHANNEL_AUTO = 0;
	public static final int WIFINET_WIFI_INFO_MODE_NONE = 0;
	public static final int WIFINET_WIFI_INFO_MODE_11MBPS = 1;
	public static final int WIFINET_WIFI_INFO_MODE_54MBPS = 2;
	public static final int WIFINET_WIFI_INFO_MODE_150MBPS = 3;
	public static final int WIFINET_WIFI_INFO_MODE_11BGN = 4;
	private String mSSID = "";
	private String mMac = "";
	private int mMode = WIFINET_WIFI_INFO_MODE_NONE;
	private String mPasswd = "";
	private int mChannel = WIFINET_WIFI_INFO_CHANNEL_AUTO;
	/**
	 * Kept apart from mChannel and written only by setRealChannel. Neither setValue overload
	 * changes it.
	 */
	private int mRealChannel = WIFINET_WIFI_INFO_CHANNEL_AUTO;
	private int mSecurity = WIFINET_WIFI_INFO_SECURITY_NONE;
	private int mEncrypType = WIFINET_WIFI_INFO_ENCRYPTYPE_NONE;
	/**
	 * A plain int with no constants defined for it; it starts at 0 and only setHideSsid changes
	 * it.
	 */
	private int mHideSsid = 0;
	
	/**
	 * Security, mode, channel, encryption type and MAC keep their current values.
	 */
	public void setValue(String pSSID, String pPasswd)
	{
		mSSID = pSSID;
		mPasswd = pPasswd;
	}
	
	public void setValue(String pSSID, String pPasswd, int pSecurity, int pMode, int pChannel, int pEncrypType, String pMac)
	{		
		mSSID = pSSID;
		mPasswd = pPasswd;
		mSecurity = pSecurity;
		mMode = pMode;
		mChannel = pChannel;
		mEncrypType = pEncrypType;
		mMac = pMac;
	}
	
	/**
	 * Restores the same defaults as the field initialisers for the seven fields it touches; real
	 * channel and the hide flag keep their values.
	 */
	public void clearValue()
	{
		mSSID = "";
		mMac = "";
		mMode = WIFINET_WIFI_INFO_MODE_NONE;
		mPasswd = "";
		mChannel = WIFINET_WIFI_INFO_CHANNEL_AUTO;
		mSecurity = WIFINET_WIFI_INFO_SECURITY_NONE;
		mEncrypType = WIFINET_WIFI_INFO_ENCRYPTYPE_NONE;
	}
	
	public int getRealChannel() {
		return mRealChannel;
	}

	public void setRealChannel(int pChannel) {
		mRealChannel = pChannel;
	}
	
	public String getSSID() {
		return mSSID;
	}

	public void setSSID(String pSSID) {
		mSSID = pSSID;
	}
	
	public String getMac() {
		return mMac;
	}
	
	public void setMac(String pMac) {
		mMac = pMac;
	}

	public int getMode() {
		return mMode;
	}

	public void setMode(int pMode) 
	{
		mMode = pMode;
	}

	public String getPasswd() {
		return mPasswd;
	}

	public void setPasswd(String pPasswd) {
		mPasswd = pPasswd;
	}

	public int getChannel() {
		return mChannel;
	}

	public void setChannel(int pChannel) {
		mChannel = pChannel;
	}

	public int getSecurity() {
		return mSecurity;
	}

	public void setSecurity(int pSecurity) {
		mSecurity = pSecurity;
	}

	public int getEncrypType() {
		return mEncrypType;
	}

	public void setEncrypType(int pEncrypType) {
		mEncrypType = pEncrypType;
	}

	public int getHideSsid() {
		return mHideSsid;
	}

	public void setHideSsid(int pHideValue) {
		mHideSsid = pHideValue;
	}
}
