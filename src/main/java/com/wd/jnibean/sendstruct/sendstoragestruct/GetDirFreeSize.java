/*
 * Carries a directory path together with a SendStandardParam for the storage "dirfreesize" command
 * and action "get". The three constructors store the path the same way and differ only in where
 * the request goes. The path-only form uses the loopback host on port 80, the host-and-path form
 * uses port 80 on the given host, and the full form takes both host and port.
 */
package com.wd.jnibean.sendstruct.sendstoragestruct;

import com.wd.jnibean.sendstruct.standardstruct.SendStandardParam;

public class GetDirFreeSize {
    private SendStandardParam mSendStandardParam;
    private String mPath;

    public GetDirFreeSize(String path) {
        mSendStandardParam = new SendStandardParam("127.0.0.1", 80, "protocol.csp",
                "storage", "dirfreesize",
                "get");
        this.mPath = path;
    }

    public GetDirFreeSize(String host, int port, String path) {
        mSendStandardParam = new SendStandardParam(host, port, "protocol.csp",
                "storage", "dirfreesize",
                "get");
        this.mPath = path;
    }

    public GetDirFreeSize(String host, String path) {
        mSendStandardParam = new SendStandardParam(host, 80, "protocol.csp",
                "storage", "dirfreesize",
                "get");
        this.mPath = path;
    }

    public String getPath() {
        return this.mPath;
    }

    public SendStandardParam getSendStandardParam() {
        return this.mSendStandardParam;
    }

    /**
     * Replacing the path leaves the param as it was, so the same object can be pointed at another
     * directory on the same host.
     */
    public void setPath(String path) {
        this.mPath = path;
    }

    public void setSendStandardParam(SendStandardParam sendStandardParam) {
        this.mSendStandardParam = sendStandardParam;
    }
}
