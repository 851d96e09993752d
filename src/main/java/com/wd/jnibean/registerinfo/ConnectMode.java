/*
 * Holds three integers for how a device and a cloud drive are reached and which server port is
 * used. The constructor fills all three, and copyValue overwrites them from another instance,
 * which RegisterInfo.copyValue relies on to update its connect mode in place.
 */
package com.wd.jnibean.registerinfo;

/**
 * 设备或云盘连接方法
 *
 *  1,使用Ip或域名连接, 2,使用指令EPCS连接。
 *  0：默认，1：自动, 2：按指定端口连接
 */

public class ConnectMode 
{
	private int	mDeviceConnectMode; //设备连接方法
	private int mCloudConnectMode;	//云盘连接方法
	private int mServerPort;		//服务器端口号
	
	//创建 ConnectMode
	public ConnectMode(int m_DeviceConnectMode, int m_CloudConnectMode, int m_ServerPort)
	{
		mDeviceConnectMode =  m_DeviceConnectMode;
		mCloudConnectMode =  m_CloudConnectMode;
		mServerPort =  m_ServerPort;
	}
	
	/**
	 * Copies field by field into this object rather than swapping references, so anyone holding
	 * this instance sees the new values; a null argument throws NullPointerException.
	 */
	public void copyValue(ConnectMode	value)
	{
		mDeviceConnectMode = value.getDeviceConnectMode();
		mCloudConnectMode = value.getCloudConnectMode();
		mServerPort =  value.getServerPort();
	}
	
	public int getCloudConnectMode() {
		return mCloudConnectMode;
	}
	public int getDeviceConnectMode() {
		return mDeviceConnectMode;
	}
	public int getServerPort() {
		return mServerPort;
	}
	public void setCloudConnectMode(int m_CloudConnectMode) {
		mCloudConnectMode = m_CloudConnectMode;
	}
	public void setDeviceConnectMode(int m_DeviceConnectMode) {
		mDeviceConnectMode = m_DeviceConnectMode;
	}
	public void setServerPort(int m_ServerPort) {
		mServerPort = m_ServerPort;
	}
}
