/*
 * Keeps transport state, network status and current speed as three strings, stored as given
 * without parsing.
 */
package com.wd.jnibean.receivestruct.receiveupnpstruct;

public class UpnpTransportInfo {
    private String strCurrentSpeed;
    private String strCurrentTransportState;
    private String strNetStatus;

    /**
     * Starts all three as empty strings, the same state clear() restores, so a new or reused
     * object reads as empty rather than null.
     */
    public UpnpTransportInfo() {
        strCurrentTransportState = "";
        strNetStatus = "";
        strCurrentSpeed = "";
    }

    /**
     * Parameters are ordered state, network status, speed, while the fields declare speed first.
     * Because all three are strings, a positional mix-up still compiles.
     */
    public UpnpTransportInfo(String strCurrentTransportState,String strNetStatus,String strCurrentSpeed) {
        this.strCurrentTransportState = strCurrentTransportState;
        this.strNetStatus = strNetStatus;
        this.strCurrentSpeed = strCurrentSpeed;
    }

    public void clear() {
        strCurrentTransportState = "";
        strNetStatus = "";
        strCurrentSpeed = "";
    }

    public String getStrCurrentSpeed() {
        return strCurrentSpeed;
    }

    public String getStrCurrentTransportState() {
        return strCurrentTransportState;
    }

    public String getStrNetStatus() {
        return strNetStatus;
    }

    public void setStrCurrentSpeed(String strCurrentSpeed) {
        this.strCurrentSpeed = strCurrentSpeed;
    }

    public void setStrCurrentTransportState(String strCurrentTransportState) {
        this.strCurrentTransportState = strCurrentTransportState;
    }

    public void setStrNetStatus(String strNetStatus) {
        this.strNetStatus = strNetStatus;
    }
}
