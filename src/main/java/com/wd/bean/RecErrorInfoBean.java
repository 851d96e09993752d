/*
 * Keeps an error code and message copied from a RecErrorInfo reply and reports whether either one
 * signals an error.
 */
package com.wd.bean;

import android.content.Context;

import com.wd.jnibean.taskreceive.RecErrorInfo;

public class RecErrorInfoBean {
	
	private long mErrCode       = 0;
	private String mErrString = "";
	
	public long getErrCode() {
		return mErrCode;
	}
	public String getErrString() {
		return mErrString;
	}
	public void setErrCode(long mErrCode) {
		this.mErrCode = mErrCode;
	}
	public void setErrString(String mErrString) {
		this.mErrString = mErrString;
	}
	private String userPassError(Context mContext){
		String errString = "";
		return errString;
	}
	
	/**
	 * 获取错误字符串信息
	 */
	public String getEroorCodeString(Context mContext){
		// The Context argument is not used, and the stored message is returned unchanged.
		return mErrString;
	}
	
	/**
	 * 从返回的错误信息对象中复制错误码及错误字符串
	 */
	public void cloneObject( RecErrorInfo errorInfo ){
		// A null argument leaves the previous code and message in place.
		if(errorInfo != null){
			this.mErrCode = errorInfo.getErrCode();
			this.mErrString = errorInfo.getErrString();
		}
	}
	/**
	 * 检测到返回错误信息
	 */
	public boolean isError(){
		//设备通用错误
		if(this.mErrCode != 0 || !this.mErrString.equals(""))
			return true;
		// This is reached only when the code is 0 and the message is "". The check expects
		// mErrString to be non-null.
		return false;
	}	
}
