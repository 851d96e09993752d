/*
 * Collects the entries of a file search into two lists of ReceiveWebdavProfindFileInfo and keeps
 * paging counts, a status string and a path beside them. Callers fill the lists with the add
 * methods and read them back through getters that return the live lists, so a change made through
 * either side is seen by both. The list setters replace the reference outright, after which add
 * and clear act on the caller's list.
 */
package com.wd.jnibean.receivestruct.receivewebdavstruct;

import java.util.ArrayList;
import java.util.List;

public class ReceiveSearchFileList {

    public static final String IS_STOP = "stop";
    private List<ReceiveWebdavProfindFileInfo> mListAppInfo;
    private List<ReceiveWebdavProfindFileInfo> mListFolderInfo;
    private int mTotalCount;
    private int mStartpos;
    private int mRequestCount;
    private String mSeachStatu;
    private String mFilePath;

    /**
     * Both lists start empty and both strings start as "", so no getter returns null on a fresh
     * instance; the three counts start at 0.
     */
    public ReceiveSearchFileList() {
        this.mListAppInfo = new ArrayList<ReceiveWebdavProfindFileInfo>();
        this.mListFolderInfo = new ArrayList<ReceiveWebdavProfindFileInfo>();
        mTotalCount = 0;
        mStartpos = 0;
        mRequestCount = 0;
        setmSeachStatu("");
        setmFilePath("");
    }

    public void addListAppInfo(ReceiveWebdavProfindFileInfo FileInfo) {
        this.mListAppInfo.add(FileInfo);
    }

    public void addListFolderInfo(ReceiveWebdavProfindFileInfo FileInfo) {
        this.mListFolderInfo.add(FileInfo);
    }

    public void clearListAppInfo() {
        this.mListAppInfo.clear();
    }

    public void clearListFolderInfo() {
        this.mListFolderInfo.clear();
    }

    public String getmFilePath() {
        return mFilePath;
    }

    public List<ReceiveWebdavProfindFileInfo> getmListAppInfo() {
        return mListAppInfo;
    }

    public List<ReceiveWebdavProfindFileInfo> getmListFolderInfo() {
        return mListFolderInfo;
    }

    public int getmRequestCount() {
        return mRequestCount;
    }

    public String getmSeachStatu() {
        return mSeachStatu;
    }

    public int getmStartpos() {
        return mStartpos;
    }

    /**
     * The int field is widened to long here, so a stored 5 comes back as 5L, while setmTotalCount
     * still accepts only an int.
     */
    public long getmTotalCount() {
        return mTotalCount;
    }

    public void setmFilePath(String mFilePath) {
        this.mFilePath = mFilePath;
    }

    /**
     * Passing null here makes later addListAppInfo or clearListAppInfo calls throw
     * NullPointerException.
     */
    public void setmListAppInfo(List<ReceiveWebdavProfindFileInfo> mListAppInfo) {
        this.mListAppInfo = mListAppInfo;
    }

    public void setmListFolderInfo(
            List<ReceiveWebdavProfindFileInfo> mListFolderInfo) {
        this.mListFolderInfo = mListFolderInfo;
    }

    public void setmRequestCount(int mRequestCount) {
        this.mRequestCount = mRequestCount;
    }

    public void setmSeachStatu(String mSeachStatu) {
        this.mSeachStatu = mSeachStatu;
    }

    public void setmStartpos(int mStartpos) {
        this.mStartpos = mStartpos;
    }

    public void setmTotalCount(int mTotalCount) {
        this.mTotalCount = mTotalCount;
    }

}
