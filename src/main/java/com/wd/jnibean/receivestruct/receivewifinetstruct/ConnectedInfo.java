/*
 * Holds the details of one network link as seven strings plus two int flags, all empty or 0 on
 * construction. setValue fills the seven strings in one call, while mDefault and mIs5G change only
 * through their own setters. Values are stored exactly as given, with no format check.
 */
package com.wd.jnibean.receivestruct.receivewifinetstruct;

public class ConnectedInfo {
    private String mSSID;
    private String mBSSID;
    private String mWifiMode;
    private String mChannel;
    private String mEncrypType;
    private String mSecurity;
    private String mDBM;
    private int mDefault;
    /**
     * An int rather than a boolean; the constructor leaves it at 0, and nothing here limits it to
     * 0 or 1.
     */
    private int mIs5G;

    public ConnectedInfo() {
        mSSID = "";
        mBSSID = "";
        mWifiMode = "";
        mChannel = "";
        mEncrypType = "";
        mSecurity = "";
        mDBM = "";
        mDefault = 0;
        mIs5G = 0;
    }

    public String getBSSID() {
        return this.mBSSID;
    }

    public String getChannel() {
        return this.mChannel;
    }

    public String getDBM() {
        return this.mDBM;
    }

    public int getDefault() {
        return this.mDefault;
    }

    public String getEncrypType() {
        return this.mEncrypType;
    }

    public int getIs5G() {
        return this.mIs5G;
    }

    public String getSSID() {
        return this.mSSID;
    }

    public String getSecurity() {
        return this.mSecurity;
    }

    public String getWifiMode() {
        return this.mWifiMode;
    }

    public void setBSSID(String BSSID) {
        this.mBSSID = BSSID;
    }

    public void setChannel(String Channel) {
        this.mChannel = Channel;
    }

    public void setDBM(String DBM) {
        this.mDBM = DBM;
    }

    public void setDefault(int Default) {
        this.mDefault = Default;
    }

    public void setEncrypType(String EncrypType) {
        this.mEncrypType = EncrypType;
    }

    public void setIs5G(int Is5G) {
        this.mIs5G = Is5G;
    }

    public void setSSID(String SSID) {
        this.mSSID = SSID;
    }

    public void setSecurity(String Security) {
        this.mSecurity = Security;
    }

    /**
     * Assigns the seven strings in one step, while mDefault and mIs5G keep their current values;
     * after setValue on a fresh instance, both still read 0. A null argument is stored as null.
     */
    public void setValue(String SSID, String BSSID, String WifiMode,
                         String Channel, String EncrypType, String Security, String DBM) {

        this.mBSSID = BSSID;
        this.mSSID = SSID;
        this.mWifiMode = WifiMode;
        this.mChannel = Channel;
        this.mEncrypType = EncrypType;
        this.mSecurity = Security;
        this.mDBM = DBM;
    }

    public void setWifiMode(String WifiMode) {
        this.mWifiMode = WifiMode;
    }

}
