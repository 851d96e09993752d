/*
 * Describes one path entry by name, path, access limit, device name, nickname, SD flag and file
 * system, all held as strings. There is no constructor.
 */
package com.wd.jnibean.receivestruct.receivesecuritystruct;

public class AclPathInfo {

    /**
     * Name, path, limit, device name and SD flag start as null until set, so callers reading them
     * must handle null.
     */
    private String mName;
    private String mPath;
    private String mLimit;
    private String mDevName;
    /**
     * Nickname and file system start as empty strings rather than null.
     */
    private String mNicky = "";
    private String mSDFlag;
    private String mFileSystem = "";


    public String getDevName() {
        return mDevName;
    }

    public String getFileSystem() {
        return mFileSystem;
    }

    public String getLimit() {
        return mLimit;
    }

    public String getName() {
        return mName;
    }

    /**
     * Returns "" for an entry whose nickname was never set, but null if a setter stored null.
     */
    public String getNicky() {

        return mNicky;
    }

    public String getPath() {
        return mPath;
    }

    public String getSDFlag() {
        return mSDFlag;
    }

    /**
     * Sets name, path, limit, device name and nickname in one call; SD flag and file system keep their
     * earlier values.
     */
    public void setAclPathInfoValue(String Name, String Path, String Limit, String DevName, String Nicky){
        mName = Name;
        mPath = Path;
        mLimit = Limit;
        mDevName = DevName;
        mNicky = Nicky;
    }

    public void setDevName(String mDevName) {
        this.mDevName = mDevName;
    }

    public void setFileSystem(String mFileSystem) {
        this.mFileSystem = mFileSystem;
    }

    public void setLimit(String mLimit) {
        this.mLimit = mLimit;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    public void setNicky(String mNicky) {
        this.mNicky = mNicky;
    }

    public void setPath(String mPath) {
        this.mPath = mPath;
    }

    public void setSDFlag(String mSDFlag) {
        this.mSDFlag = mSDFlag;
    }
}
