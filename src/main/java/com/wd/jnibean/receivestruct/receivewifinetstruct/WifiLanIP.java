/*
 * Holds a LAN address as IP, mask and MAC strings, all starting empty. setValue writes the three
 * together and clearValue empties them again.
 */
package com.wd.jnibean.receivestruct.receivewifinetstruct;

public class WifiLanIP 
{
	private String mIP = "";
	private String mMask = "";
	private String mMac = "";
	
	public void setValue(String pIP, String pMask, String pMac)
	{
		mIP = pIP;
		mMask = pMask;
		mMac = pMac;
	}
	
	public void clearValue()
	{
		mIP = "";
		mMask = "";
		mMac = "";
	}

	public String getIP() {
		return mIP;
	}

	public void setIP(String pIP) {
		mIP = pIP;
	}
	
	public String getMask() {
		return mMask;
	}
	
	public void setMask(String pMask) {
		mMask = pMask;
	}
	
	public String getMac() {
		return mMac;
	}
	
	public void setMac(String pMac) {
		mMac = pMac;
	}
}
