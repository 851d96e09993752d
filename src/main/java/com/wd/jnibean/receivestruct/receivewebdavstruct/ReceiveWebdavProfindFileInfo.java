/*
 * Describes one file entry as eight strings: name, path, type, size, time, user and group
 * permission, and the DlnaUser value. There is no constructor, so each field stays null until its
 * setter runs. Sizes and times are kept as text exactly as given, with no parsing. Instances are
 * the elements held by ReceiveWebdavProfindFileList and ReceiveSearchFileList.
 */
package com.wd.jnibean.receivestruct.receivewebdavstruct;

public class ReceiveWebdavProfindFileInfo {
    private String mFileName;
    private String mFilePath;
    private String mFileType;
    /**
     * Kept as a String, so callers must parse it themselves before any numeric comparison or
     * sorting.
     */
    private String mFileSize;
    private String mFileTime;
    private String mFileUserPerm;
    private String mFileGroupPerm;
    private String mDlnaUser;

    public String getDlnaUser() {
        return this.mDlnaUser;
    }

    public String getFileGroupPerm() {
        return this.mFileGroupPerm;
    }

    public String getFileName() {
        return this.mFileName;
    }

    public String getFilePath() {
        return this.mFilePath;
    }

    public String getFileSize() {
        return this.mFileSize;
    }

    public String getFileTime() {
        return this.mFileTime;
    }

    public String getFileType() {
        return this.mFileType;
    }

    public String getFileUserPerm() {
        return this.mFileUserPerm;
    }

    public void setDlnaUser(String DlnaUser) {
        this.mDlnaUser = DlnaUser;
    }

    public void setFileGroupPerm(String FileGroupPerm) {
        this.mFileGroupPerm = FileGroupPerm;
    }

    public void setFileName(String FileName) {
        this.mFileName = FileName;
    }

    public void setFilePath(String mFilePath) {
        this.mFilePath = mFilePath;
    }

    public void setFileSize(String FileSize) {
        this.mFileSize = FileSize;
    }

    public void setFileTime(String mFileTime) {
        this.mFileTime = mFileTime;
    }

    public void setFileType(String FileType) {
        this.mFileType = FileType;
    }

    public void setFileUserPerm(String FileUserPerm) {
        this.mFileUserPerm = FileUserPerm;
    }
}
