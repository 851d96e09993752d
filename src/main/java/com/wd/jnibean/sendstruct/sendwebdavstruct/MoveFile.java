/*
 * Holds the request data for moving a file. The prefix is used as the request path and goes with
 * host and port into a SendStandardWebdavParam. The save path stays null until setSavePath sets
 * it.
 */
package com.wd.jnibean.sendstruct.sendwebdavstruct;

import com.wd.jnibean.sendstruct.standardstruct.SendStandardWebdavParam;

/**
 * Description : 移动文件
 */

public class MoveFile {


    private SendStandardWebdavParam mSendWebDavParam;
    private String mSavePath; //保存路径

    public MoveFile(String prefix, String host, int port) {
        mSendWebDavParam = new SendStandardWebdavParam(host, prefix, port);
    }

    /**
     * Port defaults to 80.
     */
    public MoveFile(String prefix, String host) {
        mSendWebDavParam = new SendStandardWebdavParam(host, prefix, 80);
    }

    public String getSavePath() {
        return mSavePath;
    }

    public SendStandardWebdavParam getSendWebDavParam() {
        return mSendWebDavParam;
    }

    public void setSavePath(String saveName) {
        mSavePath = saveName;
    }

    public void setSendWebDavParam(SendStandardWebdavParam param) {
        mSendWebDavParam = param;
    }
}
