package com.wd.jnibean.receivestruct.receiveservicestruct;

/**
 * SD card copy settings; every int defaults to 0, which for mSchdule is outside its 1 to 5 range.
 */
public class SDCardCopyInfo {

    private int mAuto; //1 is to open auto; 0 is to close auto
    private int mSchdule; //1 to 5: Every Day,Every Hour,Just Once,Week,Every Week
    private int mStartFlag; //1 is to start copy; 0 is to stop copy
    private int mUserId;

    public int getAuto() {
        return mAuto;
    }

    public int getSchdule() {
        return mSchdule;
    }

    public int getStartFlag() {
        return mStartFlag;
    }

    public int getUserId() {
        return mUserId;
    }

    public void setAuto(int mAuto) {
        this.mAuto = mAuto;
    }

    public void setSchdule(int mSchdule) {
        this.mSchdule = mSchdule;
    }

    public void setStartFlag(int mStartFlag) {
        this.mStartFlag = mStartFlag;
    }

    public void setUserId(int mUserId) {
        this.mUserId = mUserId;
    }
}
