/*
 * Keeps four text values about a track: its duration, URI, strRelTime and strRelCount. They are
 * stored exactly as received, with no parsing into numbers or times.
 */
package com.wd.jnibean.receivestruct.receiveupnpstruct;

public class UpnpGetInfo {
    private String strRelCount;
    private String strRelTime;
    private String strTrackDuration;
    private String strTrackUri;

    /**
     * The no-argument constructor and clear() both set all four to empty strings, so the getters
     * return null only if null was passed to a setter or to the full constructor.
     */
    public UpnpGetInfo() {
        strTrackDuration = "";
        strTrackUri = "";
        strRelTime = "";
        strRelCount = "";
    }

    /**
     * Arguments come in duration, URI, relative time, count order, which differs from the field
     * declaration order. Because all four are strings, swapped arguments still compile.
     */
    public UpnpGetInfo(String strTrackDuration,String strTrackUri,String strRelTime,String strRelCount) {
        this.strTrackDuration = strTrackDuration;
        this.strTrackUri = strTrackUri;
        this.strRelTime = strRelTime;
        this.strRelCount = strRelCount;
    }

    public void clear() {
        strTrackDuration = "";
        strTrackUri = "";
        strRelTime = "";
        strRelCount = "";
    }

    public String getStrRelCount() {
        return strRelCount;
    }

    public String getStrRelTime() {
        return strRelTime;
    }

    public String getStrTrackDuration() {
        return strTrackDuration;
    }

    public String getStrTrackUri() {
        return strTrackUri;
    }

    public void setStrRelCount(String strRelCount) {
        this.strRelCount = strRelCount;
    }

    public void setStrRelTime(String strRelTime) {
        this.strRelTime = strRelTime;
    }

    public void setStrTrackDuration(String strTrackDuration) {
        this.strTrackDuration = strTrackDuration;
    }

    public void setStrTrackUri(String strTrackUri) {
        this.strTrackUri = strTrackUri;
    }
}
