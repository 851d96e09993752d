/*
 * Gathers the values for a link to a named network: SSID and password, security and encryption
 * codes, IP settings as five strings, and int dhcp and default values. The constructor sets every
 * string to "" and every int to 0, which for the two coded fields equals
 * WIFINET_LINK_SSID_SECURUTY_DISABLE and WIFINET_LINK_SSID_ENCRYPTYPE_NONE. setValue and setIPInfo
 * fill two separate groups of fields, and neither touches the ints.
 */
package com.wd.jnibean.receivestruct.receivewifinetstruct;

public class LinkSSIDInfo {

    /** pass security */
    public final static int WIFINET_LINK_SSID_SECURUTY_DISABLE = 0;
    /** pass security */
    public final static int WIFINET_LINK_SSID_SECURUTY_OPEN = 1;
    /** pass security */
    public final static int WIFINET_LINK_SSID_SECURUTY_WPAPSK = 2;
    /** pass security */
    public final static int WIFINET_LINK_SSID_SECURUTY_WPA2PSK = 3;
    /** pass security */
    public final static int WIFINET_LINK_SSID_SECURUTY_WPAPSKWPA2PSK = 4;
    /** pass security */
    public final static int WIFINET_LINK_SSID_SECURUTY_SHARED = 5;

    /** pass encrypType */
    public final static int WIFINET_LINK_SSID_ENCRYPTYPE_NONE = 0;
    /** pass encrypType */
    public final static int WIFINET_LINK_SSID_ENCRYPTYPE_AES = 1;
    /** pass encrypType */
    public final static int WIFINET_LINK_SSID_ENCRYPTYPE_TKIP = 2;
    /** pass encrypType */
    public final static int WIFINET_LINK_SSID_ENCRYPTYPE_WEP = 3;
    /** pass encrypType */
    public final static int WIFINET_LINK_SSID_ENCRYPTYPE_TKIPAES = 4;


    private String mSSID;
    private String mPasswd;
    /**
     * The SECURUTY constants above cover the values 0 to 5 for this field; the setter stores any
     * int without a range check.
     */
    private int mSecurity;
    /**
     * The ENCRYPTYPE constants above cover 0 to 4. This field is set independently of mSecurity,
     * so keeping the pair consistent is up to the caller.
     */
    private int mEncryptype;

    private String mIP;
    private String mMask;
    private String mGateWay;
    private String mDns1;
    private String mDns2;

    /**
     * A plain int with no constants of its own in this class; it is 0 after construction.
     */
    private int mDhcp;

    private int mDefault;

    public LinkSSIDInfo() {

        this.mSSID = "";
        this.mPasswd = "";
        this.mSecurity = 0;
        this.mEncryptype = 0;

        this.mIP = "";
        this.mMask = "";
        this.mGateWay = "";
        this.mDns1 = "";
        this.mDns2 = "";

        this.mDhcp = 0;

        this.mDefault = 0;

    }

    public int getDefault() {
        return this.mDefault;
    }

    public int getDhcp() {
        return this.mDhcp;
    }

    public String getDns1() {
        return this.mDns1;
    }

    public String getDns2() {
        return this.mDns2;
    }

    public int getEncryptype() {
        return this.mEncryptype;
    }

    public String getGateWay() {
        return this.mGateWay;
    }

    public String getIP() {
        return this.mIP;
    }

    public String getMask() {
        return this.mMask;
    }

    public String getPasswd() {
        return this.mPasswd;
    }

    public String getSSID() {
        return this.mSSID;
    }

    public int getSecurity() {
        return this.mSecurity;
    }

    public void setDefault(int Default) {
        this.mDefault = Default;
    }

    public void setDhcp(int Dhcp) {
        this.mDhcp = Dhcp;
    }

    public void setDns1(String Dns1) {
        this.mDns1 = Dns1;
    }

    public void setDns2(String Dns2) {
        this.mDns2 = Dns2;
    }

    public void setEncryptype(int Encryptype) {
        this.mEncryptype = Encryptype;
    }

    public void setGateWay(String GateWay) {
        this.mGateWay = GateWay;
    }

    public void setIP(String IP) {
        this.mIP = IP;
    }

    /**
     * Overwrites all five address strings at once, so a caller that wants to keep one of them must
     * pass its current value back; SSID, password and the ints stay as they were.
     */
    public void setIPInfo(String IP, String Mask, String GateWay, String Dns1,
                          String Dns2) {
        this.mIP = IP;
        this.mMask = Mask;
        this.mGateWay = GateWay;
        this.mDns1 = Dns1;
        this.mDns2 = Dns2;
    }

    public void setMask(String Mask) {
        this.mMask = Mask;
    }

    public void setPasswd(String Passwd) {
        this.mPasswd = Passwd;
    }

    public void setSSID(String SSID) {
        this.mSSID = SSID;
    }

    public void setSecurity(int Security) {
        this.mSecurity = Security;
    }

    /**
     * Sets only the SSID and password; security, encryption type and address values keep what they
     * held before, so they must be set separately.
     */
    public void setValue(String SSID, String Passwd) {
        this.mSSID = SSID;
        this.mPasswd = Passwd;
    }
}
