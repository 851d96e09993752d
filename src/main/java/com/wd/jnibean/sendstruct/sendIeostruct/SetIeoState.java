/*
 * Carries an IEO on/off command. It pairs an integer state with a SendStandardParam aimed at
 * "ieo.csp", "ieo", "ieo_state", "set".
 */
package com.wd.jnibean.sendstruct.sendIeostruct;

import com.wd.jnibean.sendstruct.standardstruct.SendStandardParam;

/**
 *
 * IEO控制开关命令Send实体类
 *
 */
public class SetIeoState {

	/**
	 * Every constructor overwrites this initializer; the two shorter ones set it to 0, which the
	 * comment gives as off.
	 */
	private int mState = 0; // 控制状态,0是关，1是开
	private SendStandardParam mSendStandardParam; // 标准数据

	/**
	 * State comes first here, unlike the other constructors, and is stored without a range check.
	 */
	public SetIeoState(int state, String ip, int port) {
		super();
		mSendStandardParam = new SendStandardParam(ip, port, "ieo.csp", "ieo", "ieo_state", "set");
		mState = state;
	}

	/**
	 * Defaults to port 80.
	 */
	public SetIeoState(String ip) {
		super();
		mSendStandardParam = new SendStandardParam(ip, 80, "ieo.csp", "ieo", "ieo_state", "set");
		mState = 0;
	}

	public SetIeoState(String ip, int port) {
		super();
		mSendStandardParam = new SendStandardParam(ip, port, "ieo.csp", "ieo", "ieo_state", "set");
		mState = 0;
	}

	public SendStandardParam getSendStandardParam() {
		return mSendStandardParam;
	}

	public int getState() {
		return mState;
	}

	public void setSendStandardParam(SendStandardParam sendStandardParam) {
		mSendStandardParam = sendStandardParam;
	}

	public void setState(int state) {
		mState = state;
	}

}
