/*
 * Wraps a SendStandardParam for the storage "brand_dskmonitor" command with action "get", read and
 * replaced through a getter and a setter. The two-argument constructor fixes the port at 80, while
 * the three-argument one takes the port from the caller.
 */
package com.wd.jnibean.sendstruct.sendstoragestruct;

import com.wd.jnibean.sendstruct.standardstruct.SendStandardParam;

public class GetBrandDskMonitorInfo {
    private SendStandardParam mSendStandardParam;

    public GetBrandDskMonitorInfo(String diskName, String host) {
        mSendStandardParam = new SendStandardParam(host, 80, "protocol.csp",
                "storage", "brand_dskmonitor",
                "get");
    }

    public GetBrandDskMonitorInfo(String diskName, String host, int port) {
        mSendStandardParam = new SendStandardParam(host, port, "protocol.csp",
                "storage", "brand_dskmonitor",
                "get");
    }

    public SendStandardParam getSendStandardParam() {
        return mSendStandardParam;
    }

    public void setSendStandardParam(SendStandardParam mSendStandardParam) {
        this.mSendStandardParam = mSendStandardParam;
    }
}
