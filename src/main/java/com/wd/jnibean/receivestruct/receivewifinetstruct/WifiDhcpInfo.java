/*
 * Holds DHCP settings as a status code plus start, end, gateway and two DNS strings, together with
 * a list of DhcpClientInfo entries. The scalar fields start at status -1 and empty strings. The
 * constructor installs an empty ArrayList, so the list helpers work right after construction.
 * clearValue resets only the scalar fields; the client list is emptied separately with
 * clearListDhcpClientInfo.
 */
package com.wd.jnibean.receivestruct.receivewifinetstruct;

import java.util.ArrayList;
import java.util.List;

public class WifiDhcpInfo 
{
	public static final int WIFINET_DHCP_INFO_STATUS_NONE = -1;
	public static final int WIFINET_DHCP_INFO_STATUS_STATIC = 0;
	public static final int WIFINET_DHCP_INFO_STATUS_DYNAMIC = 1;
	private int mStatus = WIFINET_DHCP_INFO_STATUS_NONE;
	private String mStart = "";
	private String mEnd = "";
	private String mGateWay = "";
	private String mDNS1 = "";
	private String mDNS2 = "";
	private List<DhcpClientInfo> mDhcpClientList = null;
	
	
	public WifiDhcpInfo() {
		setDhcpClientList(new ArrayList<DhcpClientInfo>());
	}
	
	public void setValue(int pStatus, String pStart, String pEnd, String pGateWay, String pDNS1, String pDNS2)
	{
		mStatus = pStatus;
		mStart = pStart;
		mEnd = pEnd;
		mGateWay = pGateWay;
		mDNS1 = pDNS1;
		mDNS2 = pDNS2;
	}
	
	public void clearValue()
	{
		mStatus = WIFINET_DHCP_INFO_STATUS_NONE;
		mStart = "";
		mEnd = "";
		mGateWay = "";
		mDNS1 = "";
		mDNS2 = "";
	}
	
	public int getStatus() {
		return mStatus;
	}

	public void setStatus(int pStatus) {
		mStatus = pStatus;
	}

	public String getStart() {
		return mStart;
	}

	public void setStart(String pStart) {
		mStart = pStart;
	}

	public String getEnd() {
		return mEnd;
	}

	public void setEnd(String pEnd) {
		mEnd = pEnd;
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
	
	/**
	 * Stores the given reference as is. After a null is passed here, clearListDhcpClientInfo and
	 * addListDhcpClientInfo throw NullPointerException.
	 */
	public void setDhcpClientList(List<DhcpClientInfo> pClientList)
	{
		mDhcpClientList = pClientList;
	}
	
	/**
	 * Returns the stored list itself, so additions or removals made by the caller are seen by this
	 * object.
	 */
	public List<DhcpClientInfo> getDhcpClientList()
	{
		return mDhcpClientList;
	}
	
	public void clearListDhcpClientInfo()
	{
		mDhcpClientList.clear();
	}
	
	public void addListDhcpClientInfo(DhcpClientInfo pDhcpClientInfo)
	{
		mDhcpClientList.add(pDhcpClientInfo);
	}
}
