/*
 * Fixes the request parameters for a storage disk get to dstIp on port 80 via protocol.csp; the
 * getter returns the object built in the constructor.
 */
package com.wd.jnibean.sendstruct.sendstoragestruct;

import com.wd.jnibean.sendstruct.standardstruct.SendStandardParam;

/**
 * 获取磁盘列表
 */
public class GetDiskInfo {

    private SendStandardParam mSendStandardParam;    //标准信息

    public GetDiskInfo(String dstIp) {
        this.mSendStandardParam = new SendStandardParam(dstIp, 80, "protocol.csp", "storage", "disk", "get");
    }

    public SendStandardParam getSendStandardParam() {
        return mSendStandardParam;
    }
}
