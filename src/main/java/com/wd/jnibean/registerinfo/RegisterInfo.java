/*
 * Bundles what is needed to register a device: ID, address, port, credentials, a ConnectMode, a
 * status and two time values in seconds. It is built either empty for JNI or through one of two
 * constructors that differ only in whether the port is given. copyValue overwrites one instance
 * from another while keeping this instance's own ConnectMode object.
 */
package com.wd.jnibean.registerinfo;

/**
 * 设备注册信息
 */

public class RegisterInfo {
	private String mID; // 设备ID
	private String mIP; // 设备IP
	/**
	 * The initializer runs before every constructor body, so the no-argument and eight-argument
	 * constructors leave the port at 80, and only the nine-argument one replaces it.
	 */
	private int mPort = 80; // 设备Port，默认是80
	private String mUserName; // 用户名
	private String mUserPwd; // 密码
	private ConnectMode mConnectMode; // 连接模式
	private int mDevStatus; // 设备状态
	private long mTimeout; // 超时时间，单位是秒
	private long mKeepTime; // 连接服务器保持时间，单位是秒

	// 主要是供Jni用，不要删除
	public RegisterInfo() {

	}

	// 创建 RegisterInfo
	public RegisterInfo(String pszID, String pszIP, String pszUserName, String pszUserPwd, ConnectMode stConnectMode,
			int devStatus, long lTimeout, long lKeepTime) 
	{
		mID = pszID;
		mIP = pszIP;
		mUserName = pszUserName;
		mUserPwd = pszUserPwd;
		// Stores the caller's ConnectMode reference, not a copy, so later copyValue calls write
		// into that same shared object.
		mConnectMode = stConnectMode;
		mDevStatus = devStatus;

		mTimeout = lTimeout;
		mKeepTime = lKeepTime;
	}

	// 创建 RegisterInfo，并指定端口
	public RegisterInfo(String pszID, String pszIP, String pszUserName, String pszUserPwd, ConnectMode stConnectMode,
			int devStatus, long lTimeout, long lKeepTime, int port) 
	{
		mID = pszID;
		mIP = pszIP;
		mUserName = pszUserName;
		mUserPwd = pszUserPwd;
		mConnectMode = stConnectMode;
		mDevStatus = devStatus;
		mTimeout = lTimeout;
		mKeepTime = lKeepTime;
		mPort = port;
	}
	
	public void copyValue(RegisterInfo	value)
	{
		mID = value.getID();
		mIP = value.getIP();
		mUserName = value.getUserName();
		mUserPwd = value.getUserPwd();
		// mConnectMode must be non-null here, because the source's connect-mode values are copied
		// into the existing object; after the no-argument constructor it must first be set with
		// setConnectMode.
		mConnectMode.copyValue(value.getConnectMode());
		mDevStatus = value.getDevStatus();
		mTimeout = value.getTimeout();
		mKeepTime = value.getKeepTime();
		mPort = value.getPort();
	}

	public ConnectMode getConnectMode() {
		return mConnectMode;
	}

	public int getDevStatus() {
		return mDevStatus;
	}

	public String getID() {
		return mID;
	}

	public String getIP() {
		return mIP;
	}

	public long getKeepTime() {
		return mKeepTime;
	}

	public int getPort() {
		return mPort;
	}

	public long getTimeout() {
		return mTimeout;
	}

	public String getUserName() {
		return mUserName;
	}

	public String getUserPwd() {
		return mUserPwd;
	}

	public void setConnectMode(ConnectMode mode) {
		mConnectMode = mode;
	}

	public void setDevStatus(int m_DevStatus) {
		mDevStatus = m_DevStatus;
	}

	public void setID(String m_ID) {
		mID = m_ID;
	}

	public void setIP(String m_IP) {
		mIP = m_IP;
	}

	public void setKeepTime(long m_KeepTime) {
		mKeepTime = m_KeepTime;
	}

	public void setPort(int port) {
		mPort = port;
	}

	public void setTimeout(long m_Timeout) {
		mTimeout = m_Timeout;
	}

	public void setUserName(String m_UserName) {
		mUserName = m_UserName;
	}

	public void setUserPwd(String m_UserPwd) {
		mUserPwd = m_UserPwd;
	}
}
