/*
 * Holds a device's friendly name and UDN as two strings.
 */
package com.wd.jnibean.receivestruct.receiveupnpstruct;

public class UpnpDeviceInfo {
    private String strFriendlyName;
    private String strUdn;

    public UpnpDeviceInfo() {

    }

    /**
     * Sets both to empty strings; before clear or the setters run, both are null.
     */
    public void clear() {
        strFriendlyName = "";
        strUdn = "";
    }

    public String getStrFriendlyName() {
        return strFriendlyName;
    }

    public String getStrUdn() {
        return strUdn;
    }

    public void setStrFriendlyName(String strFriendlyName) {
        this.strFriendlyName = strFriendlyName;
    }

    public void setStrUdn(String strUdn) {
        this.strUdn = strUdn;
    }
}
