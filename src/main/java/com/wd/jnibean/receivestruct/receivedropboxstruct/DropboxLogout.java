/*
 * Wraps a single logout status string that starts empty and is replaced by either of the two
 * setters.
 */
package com.wd.jnibean.receivestruct.receivedropboxstruct;

public class DropboxLogout {

    private String mStatus; // 1 or 0, 1-yes; 0-no

    public DropboxLogout(){
        mStatus = "";
    }

    public String getmStatus() {
        return mStatus;
    }

    public void setLogoutInfoValue(String Status){
        mStatus = Status;
    }

    public void setmStatus(String mStatus) {
        this.mStatus = mStatus;
    }
}
