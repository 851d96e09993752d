/*
 * Carries the device ID and registration status sent back by the server; JNI can build it empty
 * and then fill it with setValue or the setters.
 */
package com.wd.jnibean.registerinfo;

/**
 *  手机端收到服务器反馈的注册设备结果
 *
 */

public class RegisterDeviceStatus 
{
	private String mID; //设备ID
	private int mStatus;		//设备注册状态。1：注册成功 ；小于0表示没有注册成功
	
	//主要是供Jni用，不要删除
	public RegisterDeviceStatus()
	{
		
	}
	
	/**
	 * Resets to an empty ID and status 0, which is neither success (1) nor one of the negative
	 * failure codes.
	 */
	public void clear()
	{
		mID = "";
		mStatus = 0;
	}
	
	
	public String getID() {
		return mID;
	}


	public int getStatus() {
		return mStatus;
	}


	public void setID(String m_ID) {
		mID = m_ID;
	}


	public void setStatus(int m_Status) {
		mStatus = m_Status;
	}

	public void setValue(String	pszID, int status)
	{
		mID = pszID;
		mStatus = status;
	}

}
