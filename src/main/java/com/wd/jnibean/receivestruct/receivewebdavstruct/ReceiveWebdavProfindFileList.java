/*
 * Gathers one page of file entries sorted into three lists (app, folder and hidden-file), together
 * with paging values, sort and order modes, a path and a flag. A producer calls the add methods
 * once per entry and the setters for the scalar values. Consumers read the same list objects back
 * through the getters, which hand out the live lists rather than copies.
 */
package com.wd.jnibean.receivestruct.receivewebdavstruct;

import java.util.ArrayList;
import java.util.List;

public class ReceiveWebdavProfindFileList {
    private List<ReceiveWebdavProfindFileInfo> mListAppInfo;
    private List<ReceiveWebdavProfindFileInfo> mListFolderInfo;
    private List<ReceiveWebdavProfindFileInfo> mListHideFileInfo;

    /**
     * Starts false from the constructor and changes only through setNoMoreData.
     */
    private boolean mNoMoreData;

    /**
     * Total, start position and request count are stored as given, with no cross-check between
     * them; for example, start 20 and count 10 with total 25 is kept unchanged.
     */
    private int mTotalCount;
    private int mStartpos;
    private int mRequestCount;
    private String mSortMode;
    private String mOrderMode;
    private String mFilePath;

    /**
     * No field is left null, so every getter on a fresh instance returns 0, false, "" or an empty
     * list.
     */
    public ReceiveWebdavProfindFileList() {
        mTotalCount = 0;
        mStartpos = 0;
        mRequestCount = 0;
        setmSortMode("");
        setmOrderMode("");
        setmFilePath("");
        setNoMoreData(false);
        this.mListAppInfo = new ArrayList<ReceiveWebdavProfindFileInfo>();
        this.mListFolderInfo = new ArrayList<ReceiveWebdavProfindFileInfo>();
        this.mListHideFileInfo = new ArrayList<ReceiveWebdavProfindFileInfo>();

    }

    public void addListAppInfo(ReceiveWebdavProfindFileInfo FileInfo) {
        this.mListAppInfo.add(FileInfo);
    }

    public void addListFolderInfo(ReceiveWebdavProfindFileInfo FileInfo) {
        this.mListFolderInfo.add(FileInfo);
    }

    public void addListHideFileInfo(ReceiveWebdavProfindFileInfo FileInfo) {
        this.mListHideFileInfo.add(FileInfo);
    }

    /**
     * Leaves mListHideFileInfo untouched; to empty the hidden-file list, call clear on the list
     * returned by getListHideFileInfo.
     */
    public void clearListAppInfo() {
        this.mListAppInfo.clear();
    }

    public void clearListFolderInfo() {
        this.mListFolderInfo.clear();
    }

    public List<ReceiveWebdavProfindFileInfo> getListAppInfo() {
        return this.mListAppInfo;
    }

    public List<ReceiveWebdavProfindFileInfo> getListFolderInfo() {
        return this.mListFolderInfo;
    }

    public List<ReceiveWebdavProfindFileInfo> getListHideFileInfo() {
        return this.mListHideFileInfo;
    }

    public String getmFilePath() {
        return mFilePath;
    }

    public String getmOrderMode() {
        return mOrderMode;
    }

    public int getmRequestCount() {
        return mRequestCount;
    }

    public String getmSortMode() {
        return mSortMode;
    }

    public int getmStartpos() {
        return mStartpos;
    }

    public int getmTotalCount() {
        return mTotalCount;
    }

    public boolean isNoMoreData() {
        return mNoMoreData;
    }

    /**
     * Stores the given reference itself, so later addListAppInfo calls grow the caller's list; a
     * null argument makes add and clear throw NullPointerException.
     */
    public void setListAppInfo(List<ReceiveWebdavProfindFileInfo> ListFileInfo) {
        this.mListAppInfo = ListFileInfo;
    }

    public void setListFolderInfo(
            List<ReceiveWebdavProfindFileInfo> ListFileInfo) {
        this.mListFolderInfo = ListFileInfo;
    }

    public void setListHideFileInfo(
            List<ReceiveWebdavProfindFileInfo> ListFileInfo) {
        this.mListHideFileInfo = ListFileInfo;
    }

    public void setNoMoreData(boolean noMoreData) {
        this.mNoMoreData = noMoreData;
    }

    public void setmFilePath(String mFilePath) {
        this.mFilePath = mFilePath;
    }

    public void setmOrderMode(String mOrderMode) {
        this.mOrderMode = mOrderMode;
    }

    public void setmRequestCount(int mRequestCount) {
        this.mRequestCount = mRequestCount;
    }

    public void setmSortMode(String mSortMode) {
        this.mSortMode = mSortMode;
    }

    public void setmStartpos(int mStartpos) {
        this.mStartpos = mStartpos;
    }

    public void setmTotalCount(int mTotalCount) {
        this.mTotalCount = mTotalCount;
    }

}
