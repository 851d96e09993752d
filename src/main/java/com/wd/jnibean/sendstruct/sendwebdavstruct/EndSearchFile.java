/*
 * Builds the request that stops a fuzzy file search. The constructor appends an opt=stopsearch
 * query with the file name to the prefix and stores it, with host and port, in a
 * SendStandardWebdavParam.
 */
package com.wd.jnibean.sendstruct.sendwebdavstruct;

import com.wd.jnibean.sendstruct.standardstruct.SendStandardWebdavParam;

/**
 * Description : 结束模糊搜索文件
 */

public class EndSearchFile {

    private SendStandardWebdavParam mSendWebDavParam;
    private String mFileName;

    public EndSearchFile(String prefix, String host, String filename, int port) {
        mFileName = filename;
        // With prefix "/disk" and filename "abc" this gives "/disk?opt=stopsearch&searchname=abc",
        // using the same searchname parameter as the request that starts a search.
        String buffer = String.format("%s?opt=stopsearch&searchname=%s", prefix, mFileName);
        mSendWebDavParam = new SendStandardWebdavParam(host, buffer, port);
    }

    public EndSearchFile(String prefix, String host, String filename) {
        mFileName = filename;
        String buffer = String.format("%s?opt=stopsearch&searchname=%s", prefix, mFileName);
        mSendWebDavParam = new SendStandardWebdavParam(host, buffer, 80);
    }

    public String getmFileName() {
        return mFileName;
    }

    public SendStandardWebdavParam getmSendWebDavParam() {
        return mSendWebDavParam;
    }

    /**
     * Changes only the stored name, not the path already built into mSendWebDavParam.
     */
    public void setmFileName(String mFileName) {
        this.mFileName = mFileName;
    }

    public void setmSendWebDavParam(SendStandardWebdavParam mSendWebDavParam) {
        this.mSendWebDavParam = mSendWebDavParam;
    }
}
