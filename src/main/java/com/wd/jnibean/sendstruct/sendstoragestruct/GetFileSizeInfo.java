/*
 * Pairs a file path with a SendStandardParam for the storage "filesizeifo" command and action
 * "get". The path-only constructor targets the loopback host on port 80, the host-and-path one
 * uses port 80 on that host, and the four-argument one takes both host and port.
 */
package com.wd.jnibean.sendstruct.sendstoragestruct;

import com.wd.jnibean.sendstruct.standardstruct.SendStandardParam;

public class GetFileSizeInfo {
    /**
     * Set only by a constructor or setFilePath, with no default, so it holds exactly what the
     * caller passed, null included.
     */
    private String mFilePath;
    private SendStandardParam mSendStandardParam;

    public GetFileSizeInfo(String filePath) {
        mSendStandardParam = new SendStandardParam("127.0.0.1", 80, "protocol.csp",
                "storage", "filesizeifo",
                "get");
        this.mFilePath = filePath;
    }

    public GetFileSizeInfo(String host, int port, String reserved, String filePath) {
        mSendStandardParam = new SendStandardParam(host, port, "protocol.csp",
                "storage", "filesizeifo",
                "get");
        this.mFilePath = filePath;
    }

    public GetFileSizeInfo(String host, String filePath) {
        mSendStandardParam = new SendStandardParam(host, 80, "protocol.csp",
                "storage", "filesizeifo",
                "get");
        this.mFilePath = filePath;
    }

    public String getFilePath() {
        return this.mFilePath;
    }

    public SendStandardParam getSendStandardParam() {
        return this.mSendStandardParam;
    }

    /**
     * Changing the path leaves the target host, port and command untouched.
     */
    public void setFilePath(String filePath) {
        this.mFilePath = filePath;
    }

    public void setSendStandardParam(SendStandardParam sendStandardParam) {
        this.mSendStandardParam = sendStandardParam;
    }
}
