/*
 * Describes a query for upload progress and speed. Each constructor builds a SendStandardParam
 * from an address, a port and the fixed strings "protocol.csp", "storage", "upfinfo" and "get".
 * The file path being asked about is kept in a separate field.
 */
package com.wd.jnibean.sendstruct.sendwebdavstruct;

import com.wd.jnibean.sendstruct.standardstruct.SendStandardParam;

/**
 * Description : 获取上传的进度和速度信息
 */

public class UploadFileRangeGet {

    private SendStandardParam mSendStandardParam;
    private String mFilePath;

    public UploadFileRangeGet(String filePath, String ip, int port) {

        this.setFilePath(filePath);
        mSendStandardParam = new SendStandardParam(
                ip, port,
                "protocol.csp", "storage", "upfinfo", "get"
        );
    }

    /**
     * Same as the three-argument constructor, with port fixed at 80.
     */
    public UploadFileRangeGet(String filePath, String ip) {

        this.setFilePath(filePath);
        mSendStandardParam = new SendStandardParam(
                ip, 80,
                "protocol.csp", "storage", "upfinfo", "get"
        );
    }

    public UploadFileRangeGet() {

        mSendStandardParam = new SendStandardParam(
                "127.0.0.1", 80,
                "protocol.csp", "storage", "upfinfo", "get"
        );
    }

    public String getFilePath() {
        return mFilePath;
    }

    public SendStandardParam getSendStandardParam() {
        return mSendStandardParam;
    }

    public void setFilePath(String filePath) {
        mFilePath = filePath;
    }

    public void setSendStandardParam(SendStandardParam sendStandardParam) {
        mSendStandardParam = sendStandardParam;
    }
}
