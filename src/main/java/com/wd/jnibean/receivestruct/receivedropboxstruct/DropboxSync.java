/*
 * Wraps a single sync status string that starts empty and is replaced by either of the two
 * setters.
 */
package com.wd.jnibean.receivestruct.receivedropboxstruct;

public class DropboxSync {

    private String mStatus; // 1 or 0, 1-yes; 0-no

    public DropboxSync(){
        mStatus = "";
    }

    public String getmStatus() {
        return mStatus;
    }

    public void setSyncInfoValue(String Status){
        mStatus = Status;
    }

    public void setmStatus(String mStatus) {
        this.mStatus = mStatus;
    }
}
