/*
 * Holds a request for the device serial number; it has no fields of its own beyond a
 * SendStandardParam built with "p2p.csp", "p2p", "getsn" and "get". The constructors choose the
 * host and port, falling back to the loopback host and port 80.
 */
package com.wd.jnibean.sendstruct.sendsystemstruct;

import com.wd.jnibean.sendstruct.standardstruct.SendStandardParam;

/**
 * 获取SN号
 */
public class GetSnInfo {

    private SendStandardParam mSendStandardParam;    //标准信息

    public GetSnInfo() {  //默认构造函数
        this.mSendStandardParam = new SendStandardParam("127.0.0.1", 80, "p2p.csp", "p2p", "getsn", "get");

    }

    public GetSnInfo(String dstIp) {
        this.mSendStandardParam = new SendStandardParam(dstIp, 80, "p2p.csp", "p2p", "getsn", "get");
    }

    public GetSnInfo(String dstIp, int dstPort) {
        this.mSendStandardParam = new SendStandardParam(dstIp, dstPort, "p2p.csp", "p2p", "getsn", "get");
    }

    public SendStandardParam getSendStandardParam() {
        return mSendStandardParam;
    }


    public void setSendStandardParam(SendStandardParam sendStandardParam) {
        mSendStandardParam = sendStandardParam;
    }
}
