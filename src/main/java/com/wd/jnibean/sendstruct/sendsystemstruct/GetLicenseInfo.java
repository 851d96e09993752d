/*
 * Holds a request for the license lookup: an account string plus a SendStandardParam sent to a
 * device with the fixed strings "p2p.csp", "p2p", "getlicense" and "get". The three constructors
 * differ only in host and port, which default to the loopback host and port 80. The account stays
 * null until setAccount is called.
 */
package com.wd.jnibean.sendstruct.sendsystemstruct;

import com.wd.jnibean.sendstruct.standardstruct.SendStandardParam;

/**
 * 获取许可证信息结构体
 */
public class GetLicenseInfo {

    private String mAccount;                    //账号

    private SendStandardParam mSendStandardParam;    //标准信息

    public GetLicenseInfo() {  //默认构造函数
        // Only the target host and port change between constructors; the other four strings are
        // the same in each.
        this.mSendStandardParam = new SendStandardParam("127.0.0.1", 80, "p2p.csp", "p2p", "getlicense", "get");

    }

    public GetLicenseInfo(String dstIp) {
        this.mSendStandardParam = new SendStandardParam(dstIp, 80, "p2p.csp", "p2p", "getlicense", "get");
    }

    public GetLicenseInfo(String dstIp, int dstPort) {
        this.mSendStandardParam = new SendStandardParam(dstIp, dstPort, "p2p.csp", "p2p", "getlicense", "get");
    }

    public String getAccount() {
        return mAccount;
    }

    public SendStandardParam getSendStandardParam() {
        return mSendStandardParam;
    }

    public void setAccount(String account) {
        mAccount = account;
    }

    public void setSendStandardParam(SendStandardParam sendStandardParam) {
        mSendStandardParam = sendStandardParam;
    }
}
