/*
 * Describes one entry by name, path, a file-or-folder flag and an integer transfer status. The
 * four public constants give the status codes 1 to 4.
 */
package com.wd.jnibean.receivestruct.receivedropboxstruct;

public class DropboxStatusInfo {

    /**
     * These are non-static instance fields, so they are read from an object
     * (info.DROPBXO_STATUS_UPLOADING) and each object has its own copy.
     */
    public int DROPBXO_STATUS_UPLOADING 	    =	1;
    public int DROPBXO_STATUS_UPLOAD_WAIT	    =	2;
    public int DROPBXO_STATUS_DOWNLOADING	    =	3;
    public int DROPBXO_STATUS_DOWNLOAD_WAIT	    =	4;

    private String mName;   // e.g. photo,StorageDemo-debug.ap,store1;
    private String mPath;   // e.g.  /store1
    private int mDir;   // 0 or 1, 0-file,1-folder
    /**
     * Starts at 0, which matches none of the four status constants, so a fresh object reports no
     * upload or download state.
     */
    private int mStatus;

    public DropboxStatusInfo(){
        mName = "";
        mPath = "";
        mDir = 0;
        mStatus = 0;
    }

    public int getDir() {
        return mDir;
    }

    public String getName() {
        return mName;
    }

    public String getPath() {
        return mPath;
    }

    public int getStatus() {
        return mStatus;
    }

    public void setDir(int mDir) {
        this.mDir = mDir;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    public void setPath(String mPath) {
        this.mPath = mPath;
    }

    public void setStatus(int mStatus) {
        this.mStatus = mStatus;
    }

    /**
     * Sets only the name and path; the folder flag and status keep their earlier values.
     */
    public void setStatusInfoValue(String Name, String Path){
        mName = Name;
        mPath = Path;
    }
}
