/*
 * Describes a storage "get_filetype" request with action "get": a SendStandardParam chosen by the
 * constructor, plus a file path. No constructor takes the path, so callers set it with setFilePath
 * after construction; until then it is the empty string. The default constructor targets the
 * loopback host on port 80.
 */
package com.wd.jnibean.sendstruct.sendstoragestruct;

import com.wd.jnibean.sendstruct.standardstruct.SendStandardParam;

public class GetFileTypeInfo {
    /**
     * Starts empty rather than null, so getFilePath returns null only if setFilePath was given
     * null.
     */
    private String mFilePath = "";
    private SendStandardParam mSendStandardParam;

    public GetFileTypeInfo() {
        mSendStandardParam = new SendStandardParam("127.0.0.1", 80, "protocol.csp",
                "storage", "get_filetype",
                "get");
    }

    public GetFileTypeInfo(String host) {
        mSendStandardParam = new SendStandardParam(host, 80, "protocol.csp",
                "storage", "get_filetype",
                "get");
    }

    public GetFileTypeInfo(String host, int port) {
        mSendStandardParam = new SendStandardParam(host, port, "protocol.csp",
                "storage", "get_filetype",
                "get");
    }

    public String getFilePath() {
        return this.mFilePath;
    }

    public SendStandardParam getSendStandardParam() {
        return this.mSendStandardParam;
    }

    public void setFilePath(String filePath) {
        this.mFilePath = filePath;
    }

    public void setSendStandardParam(SendStandardParam sendStandardParam) {
        this.mSendStandardParam = sendStandardParam;
    }
}
