package com.wd.jnibean.receivestruct.receiveIeostruct;

/**
 * 
 * @ClassName: IeoState
 * @Description: 返回Ieo当前状态
 * 
 */
public class IeoState {
	//State 状态: 0:停止，1 运行; 2 暂停; 3 取消;

	private int mState = -1;
	
	/**
	 * Returns -1 until setState runs, outside the 0 to 3 codes.
	 */
	public int getState() {
		return mState;
	}
	public void setState(int state) {
		mState = state;
	}
}
