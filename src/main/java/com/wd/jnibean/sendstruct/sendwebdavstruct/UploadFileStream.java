/*
 * Builds an upload request. The constructor forms an upload.csp path from the target directory and
 * the file name, then wraps it with host and port in a SendStandardWebdavParam.
 */
package com.wd.jnibean.sendstruct.sendwebdavstruct;

import com.wd.jnibean.sendstruct.standardstruct.SendStandardWebdavParam;

/**
 * Description : 上传文件
 */

public class UploadFileStream {

    private SendStandardWebdavParam mSendWebDavParam;
    private String mFileName;

    public UploadFileStream(String prefix, String filename, String host, int port) {
        // For prefix "docs" and filename "b.txt" the path is
        // "upload.csp?uploadpath=/docs&file=b.txt". mFileName is not set here and stays null until
        // setFileName is called.
        String buffer = String.format("upload.csp?uploadpath=/%s&file=%s", prefix, filename);
        mSendWebDavParam = new SendStandardWebdavParam(host, buffer, port);
    }

    public UploadFileStream(String prefix, String filename, String host) {
        String buffer = String.format("upload.csp?uploadpath=/%s&file=%s", prefix, filename);
        mSendWebDavParam = new SendStandardWebdavParam(host, buffer, 80);
    }

    public String getFileName() {
        return mFileName;
    }

    public SendStandardWebdavParam getSendWebDavParam() {

        return mSendWebDavParam;
    }

    public void setFileName(String filename) {
        this.mFileName = filename;
    }

    public void setSendWebDavParam(SendStandardWebdavParam param) {
        mSendWebDavParam = param;
    }
}
