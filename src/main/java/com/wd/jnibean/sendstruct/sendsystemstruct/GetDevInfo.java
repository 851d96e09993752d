/*
 * Fixes the request parameters for a system devinfo get to dstIp on port 80 via protocol.csp; the
 * getter returns the object built in the constructor.
 */
package com.wd.jnibean.sendstruct.sendsystemstruct;

import com.wd.jnibean.sendstruct.standardstruct.SendStandardParam;

/**
 * 获取设备信息
 */
public class GetDevInfo {

    private SendStandardParam mSendStandardParam;    //标准信息

    public GetDevInfo(String dstIp) {
        this.mSendStandardParam = new SendStandardParam(dstIp, 80, "protocol.csp", "system", "devinfo", "get");
    }

    public SendStandardParam getSendStandardParam() {
        return mSendStandardParam;
    }
}
