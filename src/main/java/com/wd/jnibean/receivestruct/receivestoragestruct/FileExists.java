/*
 * Holds an existence result for one path as an int flag and the path string. Both start at 0 and
 * an empty string, so getFilePath returns null only after setFilePath(null).
 */
package com.wd.jnibean.receivestruct.receivestoragestruct;

/**
 * 文件或目录是否存在信息
 */
public class FileExists {

    private int mFileFlag;// 0:文件不存在 1:文件存在
    private String mFilePath;// 文件所在路径

    public FileExists() {
        mFileFlag = 0;
        mFilePath = "";
    }

    public int getFileFlag() {
        return mFileFlag;
    }

    public String getFilePath() {
        return mFilePath;
    }

    public void setFileFlag(int flag) {
        mFileFlag = flag;
    }

    public void setFilePath(String path) {
        mFilePath = path;
    }
}
