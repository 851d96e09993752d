/*
 * Builds a paged, sorted listing request. The seven-argument constructor turns a sort field code
 * and an order code into an opt=getlist query with start and count, then wraps it with host and
 * port in a SendStandardWebdavParam. The two shorter constructors skip the query and use the
 * prefix itself as the path. Page index, page size and depth are plain fields, and changing them
 * later does not rebuild the path.
 */
package com.wd.jnibean.sendstruct.sendwebdavstruct;

import com.wd.jnibean.sendstruct.standardstruct.SendStandardWebdavParam;

/**
 * Description : 分页获取文件列表
 */

public class PropFindPageFile {

    private SendStandardWebdavParam mSendWebDavParam;
    private int mDepth = 1;

    /**
     * Set only by the seven-argument constructor and the setters; the shorter constructors leave
     * both at 0.
     */
    private int mPageIndex;
    private int mPageSize;

    /**
     * Codes for the getMode argument: 0 sorts by name, 1 by time, 2 by suffix and 3 by size.
     */
    public static final int PROFIND_FILE_INFO_GET_MODE_NAME = 0x00;
    public static final int PROFIND_FILE_INFO_GET_MODE_MTINE = 0x01;
    public static final int PROFIND_FILE_INFO_GET_MODE_SUFFIX = 0x02;
    public static final int PROFIND_FILE_INFO_GET_MODE_SIZE = 0x03;

    /**
     * Codes for the sortMode argument: 0 gives order=up, and every other value gives order=down.
     */
    public static final int PROFIND_FILE_INFO_SORT_MODE_UP = 0x00;
    public static final int PROFIND_FILE_INFO_SORT_MODE_DOWN = 0x01;

    public PropFindPageFile(String prefix, String host, int port) {
        mSendWebDavParam = new SendStandardWebdavParam(host, prefix, port);
    }

    public PropFindPageFile(String prefix, String host) {
        mSendWebDavParam = new SendStandardWebdavParam(host, prefix, 80);
    }

    public PropFindPageFile(String prefix, String host, int pageIndex, int pageSize, int getMode, int sortMode, int port) {
        mPageIndex = pageIndex;
        mPageSize = pageSize;
        // Stays empty if getMode matches none of the four codes, so the request path is then the
        // empty string.
        String buffer = "";
        switch (getMode) {
            case PROFIND_FILE_INFO_GET_MODE_NAME:
                if (sortMode == PROFIND_FILE_INFO_SORT_MODE_UP) {
                    buffer = String.format("%s?opt=getlist&sort=name&order=up&start=%d&count=%d", prefix, mPageIndex, mPageSize);
                } else {
                    buffer = String.format("%s?opt=getlist&sort=name&order=down&start=%d&count=%d", prefix, mPageIndex, mPageSize);
                }
                break;
            // With prefix "/disk", pageIndex 0, pageSize 20, getMode 1 and sortMode 0, this branch
            // gives "/disk?opt=getlist&sort=time&order=up&start=0&count=20".
            case PROFIND_FILE_INFO_GET_MODE_MTINE:
                if (sortMode == PROFIND_FILE_INFO_SORT_MODE_UP) {
                    buffer = String.format("%s?opt=getlist&sort=time&order=up&start=%d&count=%d", prefix, mPageIndex, mPageSize);
                } else {
                    buffer = String.format("%s?opt=getlist&sort=time&order=down&start=%d&count=%d", prefix, mPageIndex, mPageSize);
                }
                break;
            case PROFIND_FILE_INFO_GET_MODE_SUFFIX:
                if (sortMode == PROFIND_FILE_INFO_SORT_MODE_UP) {
                    buffer = String.format("%s?opt=getlist&sort=suffix&order=up&start=%d&count=%d", prefix, mPageIndex, mPageSize);
                } else {
                    buffer = String.format("%s?opt=getlist&sort=suffix&order=down&start=%d&count=%d", prefix, mPageIndex, mPageSize);
                }
                break;
            case PROFIND_FILE_INFO_GET_MODE_SIZE:
                if (sortMode == PROFIND_FILE_INFO_SORT_MODE_UP) {
                    buffer = String.format("%s?opt=getlist&sort=size&order=up&start=%d&count=%d", prefix, mPageIndex, mPageSize);
                } else {
                    buffer = String.format("%s?opt=getlist&sort=size&order=down&start=%d&count=%d", prefix, mPageIndex, mPageSize);
                }
                break;
        }
        mSendWebDavParam = new SendStandardWebdavParam(host, buffer, port);
    }

    public int getDepth() {
        return mDepth;
    }

    public int getPageIndex() {
        return mPageIndex;
    }

    public int getPageSize() {
        return mPageSize;
    }

    public SendStandardWebdavParam getSendWebDavParam() {

        return mSendWebDavParam;
    }

    public void setDepth(int depth) {
        mDepth = depth;
    }

    public void setPageIndex(int pageIndex) {
        mPageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        mPageSize = pageSize;
    }

    /**
     * Updates both fields together; like the single setters, it does not touch the path already
     * built.
     */
    public void setPageValue(int pageIndex, int pageSize) {
        mPageIndex = pageIndex;
        mPageSize = pageSize;
    }

    public void setSendWebDavParam(SendStandardWebdavParam sendWebDavParam) {
        mSendWebDavParam = sendWebDavParam;
    }
}
