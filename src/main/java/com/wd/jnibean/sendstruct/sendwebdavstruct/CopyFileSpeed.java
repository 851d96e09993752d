/*
 * Describes a query for copy progress and speed. Each constructor builds a SendStandardParam from
 * an address, a port and the fixed strings "protocol.csp", "storage", "transinfo" and "get". The
 * source and destination paths are kept in separate fields for the caller to read back.
 */
package com.wd.jnibean.sendstruct.sendwebdavstruct;

import com.wd.jnibean.sendstruct.standardstruct.SendStandardParam;

/*** Description : 复制的进度和速度查询 */

public class CopyFileSpeed {

    private SendStandardParam mSendStandardParam;
    private String mSrcFilePath;  //源文件路径
    private String mDesFilePath; //目的文件路径

    public CopyFileSpeed(String srcFilePath, String desFilePath, String ip, int port) {

        this.setSrcFilePath(srcFilePath);
        this.setDesFilePath(desFilePath);
        mSendStandardParam = new SendStandardParam(
                ip, port,
                "protocol.csp", "storage", "transinfo", "get"
        );
    }

    /**
     * Same as the four-argument constructor, with port fixed at 80.
     */
    public CopyFileSpeed(String srcFilePath, String desFilePath, String ip) {

        this.setSrcFilePath(srcFilePath);
        this.setDesFilePath(desFilePath);
        mSendStandardParam = new SendStandardParam(
                ip, 80,
                "protocol.csp", "storage", "transinfo", "get"
        );
    }

    public CopyFileSpeed() {

        mSendStandardParam = new SendStandardParam(
                "127.0.0.1", 80,
                "protocol.csp", "storage", "transinfo", "get"
        );
    }

    public String getDesFilePath() {
        return mDesFilePath;
    }

    public SendStandardParam getSendStandardParam() {
        return mSendStandardParam;
    }

    public String getSrcFilePath() {
        return mSrcFilePath;
    }

    public void setDesFilePath(String desFilePath) {
        mDesFilePath = desFilePath;
    }

    public void setSendStandardParam(SendStandardParam sendStandardParam) {
        mSendStandardParam = sendStandardParam;
    }

    public void setSrcFilePath(String srcFilePath) {
        mSrcFilePath = srcFilePath;
    }
}
