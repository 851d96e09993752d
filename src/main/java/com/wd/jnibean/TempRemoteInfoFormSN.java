/*
 * Holds a device ID together with the server ID and license looked up for it by serial number.
 */
package com.wd.jnibean;

/**
 *  通过查询SN 查询的中间de server id and licence
 */
public class TempRemoteInfoFormSN {
    private String devId;

    //远程处理 的server ID
    private String serverDevId;

    //远程处理 的server 的 licence
    private String serverLicense;

    /**
     * Fields start as empty strings, so getters return "" rather than null until a setter stores
     * something else.
     */
    public TempRemoteInfoFormSN() {
        devId = "";
        serverDevId = "";
        serverLicense = "";
    }


    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public String getServerDevId() {
        return serverDevId;
    }

    public String getServerLicense() {
        return serverLicense;
    }


    /**
     * Sets the server ID and license together, leaving devId unchanged.
     */
    public void setDeviceIDAndLicense(String deviceID, String license )
    {
        serverDevId = deviceID;
        serverLicense = license;
    }
    public void setServerDevId(String devId) {
        this.serverDevId = devId;
    }

    public void setServerLicense(String serverLicense) {
        this.serverLicense = serverLicense;
    }
}
