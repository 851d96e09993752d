/*
 * Describes a storage "brand_usbrm" request with action "set", holding a disk name and a string
 * force flag next to the SendStandardParam. The flag starts as "0", the same value as
 * BRAND_USBRM_FORCE_NORMAL, and only the four-argument constructor or setForce changes it. The
 * other constructors differ in host and port, with the loopback host and port 80 as defaults.
 */
package com.wd.jnibean.sendstruct.sendstoragestruct;

import com.wd.jnibean.sendstruct.standardstruct.SendStandardParam;

public class RemoveUsbDeviceForce {
    /**
     * String values for the force field. setForce and the four-argument constructor accept any
     * string, with no check against these two.
     */
    public static final String BRAND_USBRM_FORCE_FORCED = "1";
    public static final String BRAND_USBRM_FORCE_NORMAL = "0";
    private String mDiskName;
    private String mForce = "0";
    private SendStandardParam mSendStandardParam;

    public RemoveUsbDeviceForce() {
        mSendStandardParam = new SendStandardParam("127.0.0.1", 80, "protocol.csp",
                "storage", "brand_usbrm",
                "set");
    }

    public RemoveUsbDeviceForce(String diskName, String host) {
        mSendStandardParam = new SendStandardParam(host, 80, "protocol.csp",
                "storage", "brand_usbrm",
                "set");
        setDiskName(diskName);
    }

    public RemoveUsbDeviceForce(String diskName, String host, int port) {
        mSendStandardParam = new SendStandardParam(host, port, "protocol.csp",
                "storage", "brand_usbrm",
                "set");
        setDiskName(diskName);
    }

    /**
     * Force comes first in the argument order. For example, passing BRAND_USBRM_FORCE_FORCED
     * yields a request whose getForce returns "1".
     */
    public RemoveUsbDeviceForce(String force, String diskName, String host, int port) {
        mSendStandardParam = new SendStandardParam(host, port, "protocol.csp",
                "storage", "brand_usbrm",
                "set");
        setDiskName(diskName);
        this.mForce = force;
    }

    public String getDiskName() {
        return this.mDiskName;
    }

    public String getForce() {
        return this.mForce;
    }

    public SendStandardParam getSendStandardParam() {
        return this.mSendStandardParam;
    }

    public void setDiskName(String diskName) {
        this.mDiskName = diskName;
    }

    public void setForce(String force) {
        this.mForce = force;
    }

    public void setSendStandardParam(SendStandardParam sendStandardParam) {
        this.mSendStandardParam = sendStandardParam;
    }
}
