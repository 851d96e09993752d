/*
 * Records one task run with start and end time strings, a total time, a result state and an action
 * kind. Defaults are empty strings, 0 for the total time and -1 for state and action.
 */
package com.wd.jnibean.receivestruct.receiveIeostruct;

public class IeoTask {
	private String mStartTime = "";
	private String mEndTime = "";
	private int mTotalTime = 0;
	// 执行过程的状态(0-失败,1-成功,2-取消)
	private int mState = -1;
	// 0:自动功能，1:老化，2:恒温，3:恒湿，4:固定，5:线性
	private int mAction = -1;

	public int getAction() {
		return mAction;
	}

	public String getEndTime() {
		return mEndTime;
	}

	public String getStartTime() {
		return mStartTime;
	}

	/**
	 * Returns -1 until setState or setValue runs. This value lies outside the listed 0 to 2 codes,
	 * so it marks an unset record.
	 */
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

	public void setStartTime(String startTime) {
		mStartTime = startTime;
	}

	public void setState(int state) {
		mState = state;
	}

	public void setTotalTime(int totalTime) {
		mTotalTime = totalTime;
	}

	public void setValue(String startTime, String endTime, int totalTime,
			int state, int action) {
		mStartTime = startTime;
		mEndTime = endTime;
		mTotalTime = totalTime;
		mState = state;
		mAction = action;
	}

}
