/*
 * Describes the WAN setup as a mode code (-1 none, 0 static, 1 dynamic, 2 PPPoE) with an optional
 * WifiWanIP part and an optional WifiWanPPPOE part. Both parts stay null until they are set.
 */
package com.wd.jnibean.receivestruct.receivewifinetstruct;

public class WifiWanInfo 
{
	public static final int WIFINET_WAN_IP_MODE_NONE = -1;
	public static final int WIFINET_WAN_IP_MODE_STATIC = 0;
	public static final int WIFINET_WAN_IP_MODE_DYNAMIC = 1;
	public static final int WIFINET_WAN_IP_MODE_PPPOE = 2;
	private int mMode = WIFINET_WAN_IP_MODE_NONE;
	private WifiWanIP mWanIP = null;
	private WifiWanPPPOE mWanPPPOE = null;
	
	/**
	 * Sets both parts back to null, so callers of getWanIP or getWanPPPOE must check for null
	 * after a clear.
	 */
	public void clearValue()
	{
		mMode = WIFINET_WAN_IP_MODE_NONE;
		mWanIP = null;
		mWanPPPOE = null;
	}
	
	public int getMode() {
		return mMode;
	}

	public void setMode(int pMode) {
		mMode = pMode;
	}

	public WifiWanIP getWanIP() {
		return mWanIP;
	}
	
	public void setWanIP(WifiWanIP pWanIP) {
		mWanIP = pWanIP;
	}
	
	public WifiWanPPPOE getWanPPPOE() {
		return mWanPPPOE;
	}
	
	public void setWanPPPOE(WifiWanPPPOE pWanPPPOE) {
		mWanPPPOE = pWanPPPOE;
	}
}
