/*
 * Holds a request that turns a device's automatic update on or off, pairing a boolean flag with a
 * SendStandardParam built from "protocol.csp", "system", "auto_update" and "set". Every
 * constructor sets the flag to true, so a caller that wants it off must call setActive(false)
 * after construction.
 */
package com.wd.jnibean.sendstruct.sendsystemstruct;

import com.wd.jnibean.sendstruct.standardstruct.SendStandardParam;

/**
 * 设备自动更新功能
 */
public class SetAutoUpdate {

    private boolean mActive;    //是否启用自动更新

    private SendStandardParam mSendStandardParam;    //标准信息

    public SetAutoUpdate() {
        // The host defaults to loopback and the port to 80 when they are not passed.
        this.mSendStandardParam = new SendStandardParam("127.0.0.1", 80, "protocol.csp", "system", "auto_update", "set");
        setActive(true);
    }

    public SetAutoUpdate(String dstIp) {
        this.mSendStandardParam = new SendStandardParam(dstIp, 80, "protocol.csp", "system", "auto_update", "set");
        setActive(true);
    }

    public SetAutoUpdate(String dstIp, int dstPort) {
        this.mSendStandardParam = new SendStandardParam(dstIp, dstPort, "protocol.csp", "system", "auto_update", "set");
        setActive(true);
    }

    public SendStandardParam getSendStandardParam() {
        return mSendStandardParam;
    }

    public boolean isActive() {
        return mActive;
    }

    public void setActive(boolean active) {
        mActive = active;
    }

    public void setSendStandardParam(SendStandardParam sendStandardParam) {
        mSendStandardParam = sendStandardParam;
    }
}
