/*
 * Holds a firmware check-and-upgrade request: a firmware file name and a SendStandardParam using
 * "protocol.csp", "system", "ckcrc_upfirm" and "set". Only the four-argument constructor sets the
 * file name. The others leave it as the empty string from the field initializer, so
 * setFirmFileName must be called before the request names a file.
 */
package com.wd.jnibean.sendstruct.sendsystemstruct;

import com.wd.jnibean.sendstruct.standardstruct.SendStandardParam;

/**
 * 固件校验升级设置
 */
public class SetCkcrcUpfirm {

    private SendStandardParam mSendStandardParam;    //标准信息

    private String mFirmFileName = "";       //固件文件名

    public SetCkcrcUpfirm() {
        this.mSendStandardParam = new SendStandardParam("127.0.0.1", 80, "protocol.csp", "system",
                "ckcrc_upfirm", "set");
    }

    public SetCkcrcUpfirm(String dstIp) {
        this.mSendStandardParam = new SendStandardParam(dstIp, 80, "protocol.csp", "system",
                "ckcrc_upfirm", "set");
    }

    public SetCkcrcUpfirm(String dstIp, int dstPort) {
        this.mSendStandardParam = new SendStandardParam(dstIp, dstPort, "protocol.csp",
                "system", "ckcrc_upfirm", "set");
    }

    public SetCkcrcUpfirm(String dstIp, int dstPort, String firmFileName) {
        // The split literal "protocol" + ".csp" is a compile-time constant equal to
        // "protocol.csp", so this constructor targets the same command as the others.
        this.mSendStandardParam = new SendStandardParam(dstIp, dstPort, "protocol" +
                ".csp", "system", "ckcrc_upfirm", "set");
        mFirmFileName = firmFileName;
    }


    public String getFirmFileName() {
        return mFirmFileName;
    }

    public SendStandardParam getSendStandardParam() {
        return mSendStandardParam;
    }


    public void setFirmFileName(String firmFileName) {
        mFirmFileName = firmFileName;
    }

    public void setSendStandardParam(SendStandardParam sendStandardParam) {
        mSendStandardParam = sendStandardParam;
    }
}
