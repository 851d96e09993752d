/*
 * Carries a sync flag and a link as text, both empty until set together by setLinkInfoValue or one
 * at a time by the separate setters.
 */
package com.wd.jnibean.receivestruct.receivedropboxstruct;

public class DropboxLinkInfo {

    /**
     * Kept as text and never parsed here, so callers compare it as a string, for example
     * "1".equals(getmSync()).
     */
    private String mSync;    // 1 or 0, 1-yes; 0-no
    private String mLink;

    public DropboxLinkInfo(){
        mSync = "";
        mLink = "";
    }

    public String getmLink() {
        return mLink;
    }

    public String getmSync() {
        return mSync;
    }

    public void setLinkInfoValue(String Sync, String Link){
        mSync = Sync;
        mLink = Link;
    }

    public void setmLink(String mLink) {
        this.mLink = mLink;
    }

    public void setmSync(String mSync) {
        this.mSync = mSync;
    }
}
