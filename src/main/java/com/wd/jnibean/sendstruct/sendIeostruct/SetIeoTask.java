/*
 * Collects a timed IEO task and aims its SendStandardParam at "ieo.csp", "ieo", "ieo_electricity",
 * "set". The task has start and end time strings, a total duration in seconds, a state and an
 * action. The two short constructors keep the field defaults: empty times, zero total, and -1 for
 * both state and action, a value outside those the field comments list.
 */
package com.wd.jnibean.sendstruct.sendIeostruct;

import com.wd.jnibean.sendstruct.standardstruct.SendStandardParam;

/**
 *
 * IEO设置任务命令Send实体类
 *
 */
public class SetIeoTask {

	private String mStartTime = "";// string 定时任务开始时间
	private String mEndTime = "";// 定时任务结束时间
	/**
	 * Seconds, so 3600 means one hour; an int covers up to about 68 years.
	 */
	private int mTotalTime = 0;// 任务总时间（秒为单位）
	private int mState = -1;// IEO开关（0开，1关）
	private int mAction = -1;// 动作（0复位， 1无动作）
	
	private SendStandardParam mSendStandardParam;		//标准数据
	
	/**
	 * Defaults to port 80 and leaves every task field at its initializer.
	 */
	public SetIeoTask(String ip) {
		super();
		mSendStandardParam = new SendStandardParam(ip, 80, "ieo.csp", "ieo", "ieo_electricity", "set");
	}
	
	public SetIeoTask(String ip, int port) {
		super();
		mSendStandardParam = new SendStandardParam(ip, port, "ieo.csp", "ieo", "ieo_electricity", "set");
	}
	
	/**
	 * Stores each argument as given; the times are neither parsed nor compared, so no order
	 * between start and end is enforced.
	 */
	public SetIeoTask(String startTime, String endTime, int totalTime, int state, int action, String ip, int port) {
		super();
		mSendStandardParam = new SendStandardParam(ip, port, "ieo.csp", "ieo", "ieo_electricity", "set");
		mStartTime = startTime;
		mEndTime = endTime;
		mTotalTime = totalTime;
		mState = state;
		mAction = action;
	}
	
	public int getAction() {
		return mAction;
	}

	public String getEndTime() {
		return mEndTime;
	}

	public SendStandardParam getSendStandardParam() {
		return mSendStandardParam;
	}

	public String getStartTime() {
		return mStartTime;
	}

	public int getState() {
		return mState;
	}

	public int getTotalTime() {
		return mTotalTime;
	}

	public void setAction(int action) {
		mAction = action;
	}

	public void setEndTime(String endTime) {
		mEndTime = endTime;
	}

	public void setSendStandardParam(SendStandardParam sendStandardParam) {
		mSendStandardParam = sendStandardParam;
	}

	public void setStartTime(String startTime) {
		mStartTime = startTime;
	}

	public void setState(int state) {
		mState = state;
	}

	public void setTotalTime(int totalTime) {
		mTotalTime = totalTime;
	}

}
