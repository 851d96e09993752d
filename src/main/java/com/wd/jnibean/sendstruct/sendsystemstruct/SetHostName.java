/*
 * Holds a request to rename a device's host, storing the name alongside a SendStandardParam using
 * "protocol.csp", "system", "host" and "set". Every constructor requires the name and stores it
 * through setName. The single-argument form sends to the loopback host on port 80.
 */
package com.wd.jnibean.sendstruct.sendsystemstruct;

import com.wd.jnibean.sendstruct.standardstruct.SendStandardParam;

/**
 * 设置设备主机名称
 */
public class SetHostName {

    private String mName;    //主机名称

    private SendStandardParam mSendStandardParam;    //标准信息

    public SetHostName(String hostName) {
        this.setName(hostName);
        this.mSendStandardParam = new SendStandardParam("127.0.0.1", 80, "protocol" +
                ".csp", "system", "host", "set");
    }

    public SetHostName(String dstIp, int dstPort, String hostName) {
        this.setName(hostName);
        this.mSendStandardParam = new SendStandardParam(dstIp, dstPort, "protocol.csp", "system", "host", "set");
    }

    /**
     * In both the two-string form and the three-argument form, the host address comes first and
     * the new name last, so two strings are easy to swap by mistake.
     */
    public SetHostName(String dstIp, String hostName) {
        this.setName(hostName);
        this.mSendStandardParam = new SendStandardParam(dstIp, 80, "protocol.csp", "system", "host", "set");
    }

    public String getName() {
        return mName;
    }

    public SendStandardParam getSendStandardParam() {
        return mSendStandardParam;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setSendStandardParam(SendStandardParam sendStandardParam) {
        mSendStandardParam = sendStandardParam;
    }
}
