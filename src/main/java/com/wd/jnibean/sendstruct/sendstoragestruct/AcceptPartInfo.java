/*
 * Holds the request for the storage "partopt" command: a SendStandardParam built from a host, a
 * port and the fixed strings "protocol.csp", "storage", "partopt" and "get", plus a disk name that
 * callers read back through getDiskName. Each constructor builds its own param. The no-argument
 * one targets the local loopback host on port 80 and leaves the disk name null until setDiskName
 * is called.
 */
package com.wd.jnibean.sendstruct.sendstoragestruct;

import com.wd.jnibean.sendstruct.standardstruct.SendStandardParam;

public class AcceptPartInfo {
    private String mDiskName;
    private SendStandardParam mSendStandardParam;

    public AcceptPartInfo() {
        mSendStandardParam = new SendStandardParam("127.0.0.1", 80, "protocol.csp",
                "storage", "partopt",
                "get");
    }

    /**
     * Port is fixed at 80 here. The three-argument form below is the only one that takes a port.
     */
    public AcceptPartInfo(String diskName, String host) {
        mSendStandardParam = new SendStandardParam(host, 80, "protocol.csp",
                "storage", "partopt",
                "get");
        setDiskName(diskName);
    }

    public AcceptPartInfo(String diskName, String host, int port) {
        mSendStandardParam = new SendStandardParam(host, port, "protocol.csp",
                "storage", "partopt",
                "get");
        setDiskName(diskName);
    }

    public String getDiskName() {
        return this.mDiskName;
    }

    public SendStandardParam getSendStandardParam() {
        return this.mSendStandardParam;
    }

    public void setDiskName(String diskName) {
        this.mDiskName = diskName;
    }

    public void setSendStandardParam(SendStandardParam sendStandardParam) {
        this.mSendStandardParam = sendStandardParam;
    }
}
