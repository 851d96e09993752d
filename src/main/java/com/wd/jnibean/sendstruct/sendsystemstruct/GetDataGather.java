/*
 * Fixes the request parameters for a system data_gather get via protocol.csp; unlike the other
 * requests here, it takes the port from the caller.
 */
package com.wd.jnibean.sendstruct.sendsystemstruct;

import com.wd.jnibean.sendstruct.standardstruct.SendStandardParam;

/**
 * 获取电池实时数据
 */
public class GetDataGather {

    private SendStandardParam mSendStandardParam;    //标准信息

    public GetDataGather(String dstIp, int dstPort) {
        this.mSendStandardParam = new SendStandardParam(dstIp, dstPort, "protocol.csp", "system", "data_gather", "get");
    }

    public SendStandardParam getSendStandardParam() {
        return mSendStandardParam;
    }
}
