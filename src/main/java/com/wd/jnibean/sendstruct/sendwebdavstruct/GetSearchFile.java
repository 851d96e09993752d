/*
 * Builds one page request for the results of a fuzzy file search. The constructor puts the start
 * offset, the count and the file name into an opt=getsearchlist query after the prefix, then wraps
 * it with host and port in a SendStandardWebdavParam. Because the query is fixed at construction,
 * asking for a different page needs a new object or a replaced parameter.
 */
package com.wd.jnibean.sendstruct.sendwebdavstruct;

import com.wd.jnibean.sendstruct.standardstruct.SendStandardWebdavParam;

/**
 * Description : 循环获取模糊搜索的文件列表
 */

public class GetSearchFile {

    private SendStandardWebdavParam mSendWebDavParam;
    /**
     * Starts at 0 and is not part of the built query.
     */
    private int mDepth = 0;
    private String mFileName;

    public GetSearchFile(String prefix, String host, String filename, int start, int count, int port) {
        mFileName = filename;
        // For prefix "/disk", start 20, count 10 and filename "abc" the path is
        // "/disk?opt=getsearchlist&start=20&count=10&searchname=abc".
        String buffer = String.format("%s?opt=getsearchlist&start=%d&count=%d&searchname=%s", prefix, start, count, mFileName);
        mSendWebDavParam = new SendStandardWebdavParam(host, buffer, port);
    }

    public GetSearchFile(String prefix, String host, String filename, int start, int count) {
        mFileName = filename;
        String buffer = String.format("%s?opt=getsearchlist&start=%d&count=%d&searchname=%s", prefix, start, count, mFileName);
        mSendWebDavParam = new SendStandardWebdavParam(host, buffer, 80);
    }

    public int getmDepth() {
        return mDepth;
    }

    public String getmFileName() {
        return mFileName;
    }

    public SendStandardWebdavParam getmSendWebDavParam() {

        return mSendWebDavParam;
    }

    public void setmDepth(int mDepth) {
        this.mDepth = mDepth;
    }

    public void setmFileName(String mFileName) {
        this.mFileName = mFileName;
    }

    public void setmSendWebDavParam(SendStandardWebdavParam mSendWebDavParam) {
        this.mSendWebDavParam = mSendWebDavParam;
    }
}
