/*
 * Fixes the request parameters for a system update_partinfo get to dstIp on port 80 via
 * protocol.csp; the getter returns the object built in the constructor.
 */
package com.wd.jnibean.sendstruct.sendsystemstruct;

import com.wd.jnibean.sendstruct.standardstruct.SendStandardParam;

/**
 * 获取固件升级信息
 */
public class GetUpdatePartinfo {

    private SendStandardParam mSendStandardParam;    //标准信息

    public GetUpdatePartinfo(String dstIp) {
        this.mSendStandardParam = new SendStandardParam(dstIp, 80, "protocol.csp", "system", "update_partinfo", "get");
    }

    public SendStandardParam getSendStandardParam() {
        return mSendStandardParam;
    }
}
