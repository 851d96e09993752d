/*
 * Carries a download request that can cover part of a file. Host, prefix and port go into a
 * SendStandardWebdavParam, while the save path and a range size are plain fields set afterwards
 * through their setters.
 */
package com.wd.jnibean.sendstruct.sendwebdavstruct;

import com.wd.jnibean.sendstruct.standardstruct.SendStandardWebdavParam;

/*** Description : 下载文件 */

public class DownloadRangeFile {

    private SendStandardWebdavParam mSendWebDavParam;
    private String mSavePath; //保存路径
    /**
     * Starts at 0 and stays 0 unless setRangeSize is called, since no constructor takes it.
     */
    private long mRangeSize; //下载文件的范围

    public DownloadRangeFile(String prefix, String host, int port) {
        mSendWebDavParam = new SendStandardWebdavParam(host, prefix, port);
    }

    public DownloadRangeFile(String prefix, String host) {
        mSendWebDavParam = new SendStandardWebdavParam(host, prefix, 80);
    }


    public long getRangeSize() {
        return mRangeSize;
    }

    public String getSavePath() {
        return mSavePath;
    }

    public SendStandardWebdavParam getSendWebDavParam() {
        return mSendWebDavParam;
    }

    public void setRangeSize(long rangeSize) {
        mRangeSize = rangeSize;
    }

    public void setSavePath(String saveName) {
        mSavePath = saveName;
    }

    public void setSendWebDavParam(SendStandardWebdavParam param) {
        mSendWebDavParam = param;
    }
}
