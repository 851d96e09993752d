/*
 * Holds seven feature flags, each false at construction. Each flag has a getter, and
 * setDisplayBettery is the one setter here, so getDisplayBettery is the only value these methods
 * can change.
 */
package com.wd.jnibean.receivestruct.receiveservicestruct;

public class SupportInfo {


    private boolean mDlna = false;
    private boolean mP2p = false;
    private boolean mDropbox = false;
    private boolean mBaidupcs = false;
    private boolean mUpnp = false;
    private boolean mSmb = false;
    private boolean mDisplayBettery = false;

    public boolean getBaidupcs() {
        return mBaidupcs;
    }

    public boolean getDisplayBettery() {
        return mDisplayBettery;
    }

    public boolean getDlna() {
        return mDlna;
    }

    public boolean getDropbox() {
        return mDropbox;
    }

    public boolean getP2p() {
        return mP2p;
    }

    public boolean getSmb() {
        return mSmb;
    }

    public boolean getUpnp() {
        return mUpnp;
    }


    public void setDisplayBettery(boolean mDisplayBettery) {
        this.mDisplayBettery = mDisplayBettery;
    }
}
