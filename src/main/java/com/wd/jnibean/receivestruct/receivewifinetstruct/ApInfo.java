/*
 * Describes one access point as a Serializable value. It holds a validity code, nested WifiInfo
 * and WifiWanIP objects, a Dbm string, a DHCP mode and a band mode, with the codes taken from the
 * int constants declared at the top. The constructor and clearValue put the same five fields back
 * to their defaults, so a cleared instance matches a new one except for mModeType.
 */
package com.wd.jnibean.receivestruct.receivewifinetstruct;

import java.io.Serializable;

public class ApInfo implements Serializable {

    private static final long serialVersionUID = -7622177223300812223L;
    /**
     * 0 invalid
     */
    public static final int WIFINET_AP_INFO_DEFAULT_FALSE = 0;
    /**
     * 1 valid
     **/
    public static final int WIFINET_AP_INFO_DEFAULT_TURE = 1;
    /**
     * 2 error
     **/
    public static final int WIFINET_AP_INFO_DEFAULT_ERROR = 2;

    /**
     * mode type = 0 2.4G
     **/
    public static final int WIFINET_AP_INFO_MODE_TYPE_2G = 0;
    /**
     * mode type = 1 5G
     **/
    public static final int WIFINET_AP_INFO_MODE_TYPE_5G = 1;

    /**
     * dhcp = 0  静态
     **/
    public static final int WIFINET_AP_INFO_DHCP_STATUS_STATIC = 0;
    /**
     * dhcp = 1 动态
     **/
    public static final int WIFINET_AP_INFO_DHCP_STATUS_DYNAMIC = 1;


    /**
     * 1:valid, 0:invalid
     **/
    private int mDefault;
    /**
     * Null until setWifiInfo is called, and both the constructor and clearValue set it back to
     * null, so callers must check it before use; mWanIP follows the same rule.
     */
    private WifiInfo mWifiInfo;
    private String mDbm;
    private int mDhcpStatus;
    private WifiWanIP mWanIP;

    /**
     * Neither the constructor nor clearValue assigns this field. It starts at Java's default 0,
     * which equals WIFINET_AP_INFO_MODE_TYPE_2G, and it keeps its last set value across
     * clearValue.
     */
    private int mModeType;


    public ApInfo() {

        setDefault(WIFINET_AP_INFO_DEFAULT_FALSE);
        setWifiInfo(null);
        setDbm("");
        setDhcpStatus(WIFINET_AP_INFO_DHCP_STATUS_STATIC);
        setWanIP(null);


    }

    /**
     * Resets the same five fields as the constructor, so one instance can be refilled in place.
     */
    public void clearValue() {
        setDefault(WIFINET_AP_INFO_DEFAULT_FALSE);
        setWifiInfo(null);
        setDbm("");
        setDhcpStatus(WIFINET_AP_INFO_DHCP_STATUS_STATIC);
        setWanIP(null);
    }

    public String getDbm() {
        return this.mDbm;
    }

    public int getDefault() {
        return this.mDefault;
    }

    public int getDhcpStatus() {
        return this.mDhcpStatus;
    }

    public int getModeType() {
        return this.mModeType;
    }

    public WifiWanIP getWanIP() {
        return this.mWanIP;
    }


    public WifiInfo getWifiInfo() {
        return this.mWifiInfo;
    }

    public void setDbm(String Dbm) {
        this.mDbm = Dbm;
    }

    public void setDefault(int Default) {
        this.mDefault = Default;
    }

    public void setDhcpStatus(int DhcpStatus) {
        this.mDhcpStatus = DhcpStatus;
    }

    public void setModeType(int ModeType) {
        this.mModeType = ModeType;
    }

    public void setWanIP(WifiWanIP WanIP) {
        this.mWanIP = WanIP;
    }

    public void setWifiInfo(WifiInfo WifiInfo) {
        this.mWifiInfo = WifiInfo;
    }

}
