/*
 * Describes a storage "set_hidefile" request, passed to SendStandardParam with action "get",
 * together with a file path. The constructors choose only host and port, defaulting to the
 * loopback host and port 80. The path stays the empty string until setFilePath fills it in.
 */
package com.wd.jnibean.sendstruct.sendstoragestruct;

import com.wd.jnibean.sendstruct.standardstruct.SendStandardParam;

public class SetHideFile {
    private String mFilePath = "";
    private SendStandardParam mSendStandardParam;

    public SetHideFile() {
        mSendStandardParam = new SendStandardParam("127.0.0.1", 80, "protocol.csp",
                "storage", "set_hidefile",
                "get");
    }

    public SetHideFile(String host) {
        mSendStandardParam = new SendStandardParam(host, 80, "protocol.csp",
                "storage", "set_hidefile",
                "get");
    }

    public SetHideFile(String host, int port) {
        mSendStandardParam = new SendStandardParam(host, port, "protocol.csp",
                "storage", "set_hidefile",
                "get");
    }

    public String getFilePath() {
        return this.mFilePath;
    }

    public SendStandardParam getSendStandardParam() {
        return this.mSendStandardParam;
    }

    /**
     * The param is not rebuilt here, so the host and command set at construction stay in place.
     */
    public void setFilePath(String filePath) {
        this.mFilePath = filePath;
    }

    public void setSendStandardParam(SendStandardParam sendStandardParam) {
        this.mSendStandardParam = sendStandardParam;
    }
}
