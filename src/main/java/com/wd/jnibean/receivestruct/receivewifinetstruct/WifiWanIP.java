/*
 * Holds a WAN address as IP, mask, gateway and two DNS strings, all starting empty. WifiWanInfo
 * keeps one as its IP part. It is Serializable with a fixed serialVersionUID. setValue writes all
 * five fields and clearValue empties all five.
 */
package com.wd.jnibean.receivestruct.receivewifinetstruct;

import java.io.Serializable;

public class WifiWanIP implements Serializable
{
	private static final long serialVersionUID = -2080661197758559505L;
	private String mIP = "";
	private String mMask = "";
	private String mGateWay = "";
	private String mDNS1 = "";
	private String mDNS2 = "";
	
	public void setValue(String pIP, String pMask, String pGateWay, String pDNS1, String pDNS2)
	{
		mIP = pIP;
		mMask = pMask;
		mGateWay = pGateWay;
		mDNS1 = pDNS1;
		mDNS2 = pDNS2;
	}
	
	public void clearValue()
	{
		mIP = "";
		mMask = "";
		mGateWay = "";
		mDNS1 = "";
		mDNS2 = "";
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
	
	public String getGateWay() {
		return mGateWay;
	}
	
	public void setGateWay(String pGateWay) {
		mGateWay = pGateWay;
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
