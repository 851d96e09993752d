/*
 * Fixes the request parameters for a storage batt_history get to dstIp on port 80 via
 * protocol.csp; the getter returns the object built in the constructor.
 */
package com.wd.jnibean.sendstruct.sendstoragestruct;

import com.wd.jnibean.sendstruct.standardstruct.SendStandardParam;

/**
 * 获取电池历史数据
 */
public class GetBattHistoryData {

    private SendStandardParam mSendStandardParam;    //标准信息

    public GetBattHistoryData(String dstIp) {
        this.mSendStandardParam = new SendStandardParam(dstIp, 80, "protocol.csp", "storage", "batt_history", "get");
    }

    public SendStandardParam getSendStandardParam() {
        return mSendStandardParam;
    }
}
