/*
 * Holds the request data for listing a directory. The prefix is the request path, wrapped with
 * host and port in a SendStandardWebdavParam. A depth value, 1 unless changed with setDepth, is
 * kept beside it for the caller.
 */
package com.wd.jnibean.sendstruct.sendwebdavstruct;

import com.wd.jnibean.sendstruct.standardstruct.SendStandardWebdavParam;

/**
 * Description : 获取文件列表
 */

public class PropFindFile {

    private SendStandardWebdavParam mSendWebDavParam;
    private int mDepth = 1;

    public PropFindFile(String prefix, String host, int port) {
        mSendWebDavParam = new SendStandardWebdavParam(host, prefix, port);
    }

    /**
     * Port defaults to 80.
     */
    public PropFindFile(String prefix, String host) {
        mSendWebDavParam = new SendStandardWebdavParam(host, prefix, 80);
    }

    public int getDepth() {
        return mDepth;
    }

    public SendStandardWebdavParam getSendWebDavParam() {

        return mSendWebDavParam;
    }

    public void setDepth(int depth) {
        mDepth = depth;
    }

    public void setSendWebDavParam(SendStandardWebdavParam sendWebDavParam) {
        mSendWebDavParam = sendWebDavParam;
    }
}
