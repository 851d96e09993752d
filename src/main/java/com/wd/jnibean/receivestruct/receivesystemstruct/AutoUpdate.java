/*
 * Holds six version strings in a plain bean. Four are named after client platforms, and two are a
 * local and a new firmware version. The fields are filled through setters and read through
 * getters, and nothing here compares or parses them.
 */
package com.wd.jnibean.receivestruct.receivesystemstruct;

public class AutoUpdate {
    /**
     * Every field stays null after construction until its setter runs, so anything reading this
     * must handle null for a version that was never filled in.
     */
    private String mAndroidVersion;
    private String mIOSVersion;
    private String mLocalFirmwareVersion;
    private String mMacVersion;
    private String mNewFirmwareVersion;
    private String mWinVersion;

    public AutoUpdate() {
    }

    public String getAndroidVersion() {
        return mAndroidVersion;
    }

    public String getIOSVersion() {
        return mIOSVersion;
    }

    public String getLocalFirmwareVersion() {
        return mLocalFirmwareVersion;
    }

    public String getMacVersion() {
        return mMacVersion;
    }

    public String getNewFirmwareVersion() {
        return mNewFirmwareVersion;
    }

    public String getWinVersion() {
        return mWinVersion;
    }

    public void setAndroidVersion(String androidVersion) {
        mAndroidVersion = androidVersion;
    }

    public void setIOSVersion(String iOSVersion) {
        mIOSVersion = iOSVersion;
    }

    public void setLocalFirmwareVersion(String localFirmwareVersion) {
        mLocalFirmwareVersion = localFirmwareVersion;
    }

    public void setMacVersion(String macVersion) {
        mMacVersion = macVersion;
    }

    public void setNewFirmwareVersion(String newFirmwareVersion) {
        mNewFirmwareVersion = newFirmwareVersion;
    }

    public void setWinVersion(String winVersion) {
        mWinVersion = winVersion;
    }


}
