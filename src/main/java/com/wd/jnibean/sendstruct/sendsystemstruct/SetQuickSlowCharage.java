/*
 * Holds a request to choose fast or slow charging: an int mode plus a SendStandardParam using
 * "protocol.csp", "system", "quick_slow_charge" and "set". The mode is set only by the
 * three-argument constructor or by setCharge; the other constructors leave it at 0. The host and
 * port fall back to the loopback host and port 80 when they are not given.
 */
package com.wd.jnibean.sendstruct.sendsystemstruct;

import com.wd.jnibean.sendstruct.standardstruct.SendStandardParam;

/**
 * 设置快慢充
 */
public class SetQuickSlowCharage {

    private int charge = 0;      //充电模式

    private SendStandardParam mSendStandardParam;    //标准信息

    public SetQuickSlowCharage() {
        this.mSendStandardParam = new SendStandardParam("127.0.0.1", 80,
                "protocol.csp", "system", "quick_slow_charge", "set");
    }

    /**
     * This is the only constructor that takes the mode, and it comes before the host and port.
     */
    public SetQuickSlowCharage(int charge, String dstIp, int dstPort) {
        this.mSendStandardParam = new SendStandardParam(dstIp, dstPort,
                "protocol.csp", "system", "quick_slow_charge", "set");
        this.charge = charge;
    }

    public SetQuickSlowCharage(String dstIp) {
        this.mSendStandardParam = new SendStandardParam(dstIp, 80,
                "protocol.csp", "system", "quick_slow_charge", "set");
    }

    public SetQuickSlowCharage(String dstIp, int dstPort) {
        this.mSendStandardParam = new SendStandardParam(dstIp, dstPort,
                "protocol.csp", "system", "quick_slow_charge", "set");
    }

    public int getCharge() {
        return charge;
    }

    public SendStandardParam getSendStandardParam() {
        return mSendStandardParam;
    }

    public void setCharge(int charge) {
        this.charge = charge;
    }

    public void setSendStandardParam(SendStandardParam sendStandardParam) {
        mSendStandardParam = sendStandardParam;
    }
}
