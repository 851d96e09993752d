/*
 * Describes one DHCP client entry: an int id, name, IP and MAC strings, and a long keep-alive
 * value. The constructor and clearValue set identical defaults, and setValue overwrites all five
 * fields at once, so any instance can be reset and refilled in place.
 */
package com.wd.jnibean.receivestruct.receivewifinetstruct;

public class DhcpClientInfo {
    /**
     * keep alive invalid
     **/
    public final static int WIFINET_DHCP_CLIENT_INFO_KEEP_NONE = 0;

    /**
     * id invalid
     **/
    public final static int WIFINET_DHCP_CLIENT_INFO_ID_NONE = 0;

    private int mID;
    private String mName;
    private String mIP;
    private String mMac;
    /**
     * A long, while its default constant is an int; the 0 is widened, so after construction or
     * clearValue it reads 0.
     */
    private long mKeepAlive;

    public DhcpClientInfo() {

        this.mID = WIFINET_DHCP_CLIENT_INFO_ID_NONE;
        this.mName = "";
        this.mIP = "";
        this.mMac = "";
        this.mKeepAlive = WIFINET_DHCP_CLIENT_INFO_KEEP_NONE;
    }

    public void clearValue() {
        this.mID = WIFINET_DHCP_CLIENT_INFO_ID_NONE;
        this.mName = "";
        this.mIP = "";
        this.mMac = "";
        this.mKeepAlive = WIFINET_DHCP_CLIENT_INFO_KEEP_NONE;
    }

    public int getID() {
        return this.mID;
    }

    public String getIP() {
        return this.mIP;
    }

    public long getKeepAlive() {
        return this.mKeepAlive;
    }

    public String getMac() {
        return this.mMac;
    }

    public String getName() {
        return this.mName;
    }

    public void setID(int ID) {
        this.mID = ID;
    }

    public void setIP(String IP) {
        this.mIP = IP;
    }

    public void setKeepAlive(long KeepAlive) {
        this.mKeepAlive = KeepAlive;
    }

    public void setMac(String Mac) {
        this.mMac = Mac;
    }

    public void setName(String Name) {
        this.mName = Name;
    }

    /**
     * Unlike the single setters, this takes every field, so nothing from an earlier entry is left
     * behind.
     */
    public void setValue(int ID, String Name, String IP, String Mac,
                         long KeepAlive) {
        this.mID = ID;
        this.mName = Name;
        this.mIP = IP;
        this.mMac = Mac;
        this.mKeepAlive = KeepAlive;
    }
}
