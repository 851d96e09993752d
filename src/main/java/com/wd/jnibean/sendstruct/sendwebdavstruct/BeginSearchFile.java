/*
 * Builds the request that starts a fuzzy file search. A constructor appends an opt=search query
 * carrying the file name to the prefix. It wraps the result, with host and port, in a
 * SendStandardWebdavParam that callers read through the getter.
 */
package com.wd.jnibean.sendstruct.sendwebdavstruct;

import com.wd.jnibean.sendstruct.standardstruct.SendStandardWebdavParam;

/**
 * Description : 开始模糊搜索文件
 */

public class BeginSearchFile {

    private SendStandardWebdavParam mSendWebDavParam;
    private String mFileName;

    public BeginSearchFile(String prefix, String host, String filename, int port) {
        mFileName = filename;
        // For prefix "/disk" and filename "abc" the path is "/disk?opt=search&searchname=abc". The
        // name is inserted as-is without encoding, and a null name becomes the text "null".
        String buffer = String.format("%s?opt=search&searchname=%s", prefix, mFileName);
        mSendWebDavParam = new SendStandardWebdavParam(host, buffer, port);
    }

    public BeginSearchFile(String prefix, String host, String filename) {
        mFileName = filename;
        String buffer = String.format("%s?opt=search&searchname=%s", prefix, mFileName);
        mSendWebDavParam = new SendStandardWebdavParam(host, buffer, 80);
    }

    public String getmFileName() {
        return mFileName;
    }

    public SendStandardWebdavParam getmSendWebDavParam() {
        return mSendWebDavParam;
    }

    /**
     * Only updates the stored name; the query already built into mSendWebDavParam keeps the old
     * one.
     */
    public void setmFileName(String mFileName) {
        this.mFileName = mFileName;
    }

    public void setmSendWebDavParam(SendStandardWebdavParam mSendWebDavParam) {
        this.mSendWebDavParam = mSendWebDavParam;
    }

}
