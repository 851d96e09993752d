/*
 * Describes a storage "recursive_mkdir" request with action "get": a SendStandardParam picked by
 * the constructor, plus a directory path. The path is not a constructor argument and is filled in
 * with setDirPath. The constructors vary only the host and port, defaulting to the loopback host
 * and port 80.
 */
package com.wd.jnibean.sendstruct.sendstoragestruct;

import com.wd.jnibean.sendstruct.standardstruct.SendStandardParam;

public class RecursiveMkdir {
    /**
     * Empty rather than null until setDirPath is called.
     */
    private String mDirPath = "";
    private SendStandardParam mSendStandardParam;

    public RecursiveMkdir() {
        mSendStandardParam = new SendStandardParam("127.0.0.1", 80, "protocol.csp",
                "storage", "recursive_mkdir",
                "get");
    }

    public RecursiveMkdir(String host) {
        mSendStandardParam = new SendStandardParam(host, 80, "protocol.csp",
                "storage", "recursive_mkdir",
                "get");
    }

    public RecursiveMkdir(String host, int port) {
        mSendStandardParam = new SendStandardParam(host, port, "protocol.csp",
                "storage", "recursive_mkdir",
                "get");
    }

    public String getDirPath() {
        return this.mDirPath;
    }

    public SendStandardParam getSendStandardParam() {
        return this.mSendStandardParam;
    }

    public void setDirPath(String dirPath) {
        this.mDirPath = dirPath;
    }

    public void setSendStandardParam(SendStandardParam sendStandardParam) {
        this.mSendStandardParam = sendStandardParam;
    }
}
