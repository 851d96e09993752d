/*
 * Holds two flag-and-offset pairs, one for a temporary range and one for a file range. Each pair
 * is a boolean with a long position that callers set and read independently of the other pair.
 */
package com.wd.jnibean.receivestruct.receivewebdavstruct;

public class ReceiveUploadFileRangeGet {

    private boolean mIsTmpRangeUpload;
    private long mTmpRange;
    private boolean mIsFileRangeUpload;
    private long mFileRange;

    /**
     * Starts with both flags false and both offsets 0, so an unfilled instance reads as no range
     * in either pair.
     */
    public ReceiveUploadFileRangeGet() {
        setIsTmpRangeUpload(false);
        setTmpRange(0);
        setIsFileRangeUpload(false);
        setFileRange(0);
    }

    public long getFileRange() {
        return mFileRange;
    }

    public long getTmpRange() {
        return mTmpRange;
    }

    public boolean isFileRangeUpload() {
        return mIsFileRangeUpload;
    }

    public boolean isTmpRangeUpload() {
        return mIsTmpRangeUpload;
    }

    public void setFileRange(long mFileRange) {
        this.mFileRange = mFileRange;
    }

    public void setIsFileRangeUpload(boolean mIsFileRangeUpload) {
        this.mIsFileRangeUpload = mIsFileRangeUpload;
    }

    public void setIsTmpRangeUpload(boolean mIsTmpRangeUpload) {
        this.mIsTmpRangeUpload = mIsTmpRangeUpload;
    }

    public void setTmpRange(long mTmpRange) {
        this.mTmpRange = mTmpRange;
    }

}
