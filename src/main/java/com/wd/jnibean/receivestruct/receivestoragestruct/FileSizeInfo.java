/*
 * Holds a size query result: directory and file flags, a long size and an int file count. The
 * constructor does not assign mFileCount, but as an int field it still starts at 0. Because the
 * size is a long, values above Integer.MAX_VALUE fit.
 */
package com.wd.jnibean.receivestruct.receivestoragestruct;

/**
 * 文件大小信息
 */
public class FileSizeInfo {

    private int mDirFlag;// 目录是否存在
    private int mFileFlag;// 文件是否存在
    private long mFileSize;// 文件或者目录的大小
    private int mFileCount;// 文件个数

    public FileSizeInfo() {
        mDirFlag = 0;
        mFileFlag = 0;
        mFileSize = 0;
    }

    public int getDirFlag() {
        return mDirFlag;
    }

    public int getFileCount() {
        return mFileCount;
    }

    public int getFileFlag() {
        return mFileFlag;
    }

    public long getFileSize() {
        return mFileSize;
    }

    public void setDirFlag(int flag) {
        mDirFlag = flag;
    }

    public void setFileCount(int count) {
        mFileCount = count;
    }

    public void setFileFlag(int flag) {
        mFileFlag = flag;
    }

    public void setFileSize(long size) {
        mFileSize = size;
    }
}
