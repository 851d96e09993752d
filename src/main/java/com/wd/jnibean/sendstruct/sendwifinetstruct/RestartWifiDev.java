/*
 * Builds the request for the "wifi_active" item under "net" with action "set", along with a list
 * of name strings. Each constructor creates the parameter object and then installs a fresh empty
 * ArrayList, so the list is not null right after construction. Callers can fill the list through
 * getListActive and read it back by index and size.
 */
package com.wd.jnibean.sendstruct.sendwifinetstruct;

import com.wd.jnibean.sendstruct.standardstruct.SendStandardParam;

import java.util.ArrayList;
import java.util.List;

public class RestartWifiDev {
	/**
	 * These are named strings for entries of the active list, but nothing in this class checks
	 * list entries against them.
	 */
	public static final String PRO_NET_WIFI_ACTIVE = "wifi_active";
	public static final String PRO_NET_WIFI_ACTIVE_PHYMODE = "wifi_phymode";
	public static final String PRO_NET_WIFI_ACTIVE_CLIENT = "wifi_client";
	public static final String PRO_NET_WIFI_ACTIVE_TWOCLIENT = "twoclient";
	public static final String PRO_NET_WIFI_ACTIVE_AP = "wifi_ap";
	public static final String PRO_NET_WIFI_ACTIVE_DHCPD = "wifi_dhcpd";
	public static final String PRO_NET_WIFI_ACTIVE_LANIP = "wifi_lan_ip";
	public static final String PRO_NET_WIFI_ACTIVE_WAN = "wifi_wan";
	public static final String PRO_NET_WIFI_ACTIVE_AP_5G = "wifi_ap_5g";

	private SendStandardParam mSendStandardParam; // 协议控制参数

	/**
	 * It starts null, but each constructor replaces it with an empty ArrayList, and setListActive
	 * can later swap in any list, including null.
	 */
	private List<String> mListActive = null;

	public RestartWifiDev() {
		this.mSendStandardParam = new SendStandardParam("127.0.0.1", 80,
				"protocol.csp", "net", "wifi_active", "set");
		setListActive(new ArrayList<String>());
	}

	public RestartWifiDev(String IP) {
		this.mSendStandardParam = new SendStandardParam(IP, 80, "protocol.csp",
				"net", "wifi_active", "set");
		setListActive(new ArrayList<String>());
	}

	public RestartWifiDev(String IP, int port) {
		this.mSendStandardParam = new SendStandardParam(IP, port,
				"protocol.csp", "net", "wifi_active", "set");
		setListActive(new ArrayList<String>());
	}

	/**
	 * @return the mListActive
	 */
	public List<String> getListActive() {
		return mListActive;
	}

	/**
	 * An index outside 0 to size minus 1 throws IndexOutOfBoundsException, and the initial empty
	 * string is overwritten before return.
	 */
	public String getListActiveIndex(int iIndex) {
		String str = "";
		str = mListActive.get(iIndex);
		return str;
	}

	public int getListActiveSize() {
		return mListActive.size();
	}

	/**
	 * @return the mSendStandardParam
	 */
	public SendStandardParam getSendStandardParam() {
		return mSendStandardParam;
	}

	/**
	 * @param mListActive
	 *            the mListActive to set
	 */
	public void setListActive(List<String> mListActive) {
		this.mListActive = mListActive;
	}

	/**
	 * @param mSendStandardParam
	 *            the mSendStandardParam to set
	 */
	public void setSendStandardParam(SendStandardParam mSendStandardParam) {
		this.mSendStandardParam = mSendStandardParam;
	}

}
