/*
 * Holds the identity and network details of one device as plain get/set pairs, with mDevID as the
 * numeric key and the other fields as strings. Every string field starts as an empty string rather
 * than null, so a reader of a new bean gets "" until a setter runs. Passing null to a setter
 * replaces that empty string with null.
 */
package com.wd.bean;

public class DeviceInfoBean {
	
	/**
	 * This starts at 0 until setDevID runs, so a reader cannot tell an unset bean from one whose
	 * ID is really 0.
	 */
	private int	mDevID						= 0;
	private String mDeviceSN 				= "";
	private String mDeviceIP 				= "";
	private String mDeviceName 				= "";
	private String mDeviceVersion 			= "";
	private String mDeviceVendor 			= "";
	/**
	 * The two MAC address fields are kept independently, and neither setter touches the other
	 * field.
	 */
	private String mDeviceMac0 				= "";
	private String mDeviceMac1 				= "";
	private String mDeviceXLSN 				= "";
	private String mDeviceModules 			= ""; //模块
	private String mDeviceTypeLine 			= "";
	/**
	 * Compatibility, modules and type line are stored as opaque strings, with no parsing in this
	 * class.
	 */
	private String mDeviceCompatibility 	= "";	
	
	public int getDevID() {
		return mDevID;
	}
	public String getDeviceCompatibility() {
		return mDeviceCompatibility;
	}

	public String getDeviceIP() {
		return mDeviceIP;
	}
	public String getDeviceMac0() {
		return mDeviceMac0;
	}
	public String getDeviceMac1() {
		return mDeviceMac1;
	}
	public String getDeviceModules() {
		return mDeviceModules;
	}
	public String getDeviceName() {
		return mDeviceName;
	}
	public String getDeviceSN() {
		return mDeviceSN;
	}
	public String getDeviceTypeLine() {
		return mDeviceTypeLine;
	}
	public String getDeviceVendor() {
		return mDeviceVendor;
	}
	public String getDeviceVersion() {
		return mDeviceVersion;
	}
	public String getDeviceXLSN() {
		return mDeviceXLSN;
	}
	public void setDevID(int mDevID) {
		this.mDevID = mDevID;
	}
	public void setDeviceCompatibility(String deviceCompatibility) {
		this.mDeviceCompatibility = deviceCompatibility;
	}
	public void setDeviceIP(String deviceIP) {
		this.mDeviceIP = deviceIP;
	}
	public void setDeviceMac0(String deviceMac0) {
		this.mDeviceMac0 = deviceMac0;
	}
	public void setDeviceMac1(String deviceMac1) {
		this.mDeviceMac1 = deviceMac1;
	}
	public void setDeviceModules(String deviceModules) {
		this.mDeviceModules = deviceModules;
	}
	public void setDeviceName(String deviceName) {
		this.mDeviceName = deviceName;
	}
	public void setDeviceSN(String deviceSN) {
		this.mDeviceSN = deviceSN;
	}
	public void setDeviceTypeLine(String deviceTypeLine) {
		this.mDeviceTypeLine = deviceTypeLine;
	}
	public void setDeviceVendor(String deviceVendor) {
		this.mDeviceVendor = deviceVendor;
	}
	public void setDeviceVersion(String deviceVersion) {
		this.mDeviceVersion = deviceVersion;
	}
	public void setDeviceXLSN(String deviceXLSN) {
		this.mDeviceXLSN = deviceXLSN;
	}
}
