/*
 * Holds the inputs for the storage "test_file" command, sent with action "get": a file path, a
 * size as a long, and two int values for the dir flag and the incre field, next to the
 * SendStandardParam. All three constructors store these four values the same way and differ only
 * in host and port. The defaults are the loopback host and port 80.
 */
package com.wd.jnibean.sendstruct.sendstoragestruct;

import com.wd.jnibean.sendstruct.standardstruct.SendStandardParam;

public class GetFileExists {
    /**
     * Kept as an int rather than a boolean, so the caller passes whatever number is wanted; no
     * range check is made here or in setDirFlag.
     */
    private int mDirFlag;
    private String mFilePath;
    /**
     * A long, so a size beyond the int range, such as 3,000,000,000 bytes, is held without
     * overflow.
     */
    private long mFileSize;
    private int mIncre;
    private SendStandardParam mSendStandardParam;

    public GetFileExists(String host, int port, String filePath, long fileSize, int dirFlag, int incre) {
        mSendStandardParam = new SendStandardParam(host, port, "protocol.csp",
                "storage", "test_file",
                "get");
        this.mFilePath = filePath;
        this.mFileSize = fileSize;
        this.mDirFlag = dirFlag;
        this.mIncre = incre;
    }

    public GetFileExists(String filePath, long fileSize, int dirFlag, int incre) {
        mSendStandardParam = new SendStandardParam("127.0.0.1", 80, "protocol.csp",
                "storage", "test_file",
                "get");
        this.mFilePath = filePath;
        this.mFileSize = fileSize;
        this.mDirFlag = dirFlag;
        this.mIncre = incre;
    }

    public GetFileExists(String host, String filePath, long fileSize, int dirFlag, int incre) {
        mSendStandardParam = new SendStandardParam(host, 80, "protocol.csp",
                "storage", "test_file",
                "get");
        this.mFilePath = filePath;
        this.mFileSize = fileSize;
        this.mDirFlag = dirFlag;
        this.mIncre = incre;
    }

    public int getDirFlag() {
        return this.mDirFlag;
    }

    public String getFilePath() {
        return this.mFilePath;
    }

    public long getFileSize() {
        return this.mFileSize;
    }

    public int getIncre() {
        return this.mIncre;
    }

    public SendStandardParam getSendStandardParam() {
        return this.mSendStandardParam;
    }

    public void setDirFlag(int dirFlag) {
        this.mDirFlag = dirFlag;
    }

    public void setFilePath(String filePath) {
        this.mFilePath = filePath;
    }

    public void setFileSize(long fileSize) {
        this.mFileSize = fileSize;
    }

    public void setIncre(int incre) {
        this.mIncre = incre;
    }

    public void setSendStandardParam(SendStandardParam sendStandardParam) {
        this.mSendStandardParam = sendStandardParam;
    }
}
