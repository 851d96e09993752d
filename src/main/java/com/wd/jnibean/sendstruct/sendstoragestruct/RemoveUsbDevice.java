/*
 * Describes a storage "usbremove" request, sent with action "set", that carries the disk name to
 * act on next to a SendStandardParam. The two- and three-argument constructors route the name
 * through setDiskName. The no-argument one targets the loopback host on port 80 and leaves the
 * name null, so the caller supplies it later through setDiskName.
 */
package com.wd.jnibean.sendstruct.sendstoragestruct;

import com.wd.jnibean.sendstruct.standardstruct.SendStandardParam;

public class RemoveUsbDevice {
    private String mDiskName;
    private SendStandardParam mSendStandardParam;

    public RemoveUsbDevice() {
        mSendStandardParam = new SendStandardParam("127.0.0.1", 80, "protocol.csp",
                "storage", "usbremove",
                "set");
    }

    /**
     * Same as the three-argument form below, but with the port fixed at 80.
     */
    public RemoveUsbDevice(String diskName, String host) {
        mSendStandardParam = new SendStandardParam(host, 80, "protocol.csp",
                "storage", "usbremove",
                "set");
        setDiskName(diskName);
    }

    public RemoveUsbDevice(String diskName, String host, int port) {
        mSendStandardParam = new SendStandardParam(host, port, "protocol.csp",
                "storage", "usbremove",
                "set");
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
