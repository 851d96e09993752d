/*
 * Holds a device setting request whose switch value is a String rather than a boolean, paired with
 * a SendStandardParam using "protocol.csp", "system", "setting" and "set". Every constructor takes
 * the switch value as its first argument, so an instance cannot be built without one. The host and
 * port default to loopback and 80.
 */
package com.wd.jnibean.sendstruct.sendsystemstruct;

import com.wd.jnibean.sendstruct.standardstruct.SendStandardParam;

/**
 * 设备设置
 */
public class SetDevSetting {

    /**
     * This field is package-private, unlike the private fields in the sibling classes, so code in
     * this package can read and write it directly.
     */
    String mActive;    //开关设置

    SendStandardParam mSendStandardParam;    //标准信息

    public SetDevSetting(String active) {
        this.mActive = active;
        this.mSendStandardParam = new SendStandardParam("127.0.0.1", 80, "protocol.csp", "system", "setting", "set");
    }

    public SetDevSetting(String active, String dstIp) {
        this.mActive = active;
        this.mSendStandardParam = new SendStandardParam(dstIp, 80, "protocol.csp", "system", "setting", "set");
    }

    public SetDevSetting(String active, String dstIp, int dstPort) {
        this.mActive = active;
        this.mSendStandardParam = new SendStandardParam(dstIp, dstPort, "protocol.csp", "system", "setting", "set");
    }

    public String getActive() {
        return mActive;
    }

    public SendStandardParam getSendStandardParam() {
        return mSendStandardParam;
    }

    public void setActive(String active) {
        mActive = active;
    }

    public void setSendStandardParam(SendStandardParam sendStandardParam) {
        mSendStandardParam = sendStandardParam;
    }

}
