/*
 * Holds the native library version and the protocol version as two strings.
 */
package com.wd.jnibean;

public class VersionInfo {

    String  mLibversion ;
    String  mProtocolVersion;

    public String getLibversion() { return mLibversion; }
    public String getProtocolVersion() { return mProtocolVersion; }

    public void setLibversion(String mLibversion) {
        this.mLibversion = mLibversion;
    }

    public void setProtocolVersion(String mProtocolVersion) {
        this.mProtocolVersion = mProtocolVersion;
    }

    /**
     * The first argument is stored as the library version, the second as the protocol version.
     */
    public void setVersions(String name, String mProtocolVersion) {
        this.mLibversion = name;
        this.mProtocolVersion = mProtocolVersion;
    }
}
