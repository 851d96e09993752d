/*
 * Summarizes files of one category with a type code, a name, a total size and a count. There is no
 * constructor, so the type code starts at 0, which is the code listed for documents, and the name
 * starts as null. setFileType stores any int, including codes outside 0 to 5.
 */
package com.wd.jnibean.receivestruct.receivestoragestruct;

/**
 * 文件类型信息
 */
public class FileTypeInfo {

    // 0:文档 1：图片 2：音乐 3：视频 4：备份 5：其它
    private int mFileType;

    private long mFileSize;

    private String mFileName;

    private long mFileCount;

    /**
     * get Method
     */
    public long getFileCount() {
        return mFileCount;
    }

    public String getFileName() {
        return mFileName;
    }

    public long getFileSize() {
        return mFileSize;
    }

    public int getFileType() {
        return mFileType;
    }

    /**
     * set Method
     */
    public void setFileCount(long fileCount) {
        this.mFileCount = fileCount;
    }

    public void setFileName(String fileName) {
        this.mFileName = fileName;
    }

    public void setFileSize(long fileSize) {
        this.mFileSize = fileSize;
    }

    public void setFileType(int fileType) {
        this.mFileType = fileType;
    }

}
