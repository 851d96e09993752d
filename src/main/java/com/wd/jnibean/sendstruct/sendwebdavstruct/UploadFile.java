/*
 * Builds an upload request. The constructor forms an upload.csp path from the target directory and
 * the file path, then wraps it with host and port in a SendStandardWebdavParam. It also stores the
 * save name and file path for the caller.
 */
package com.wd.jnibean.sendstruct.sendwebdavstruct;

import com.wd.jnibean.sendstruct.standardstruct.SendStandardWebdavParam;

/**
 * Description : 上传文件
 */

public class UploadFile {

    private SendStandardWebdavParam mSendWebDavParam;
    private String mSaveName;
    private String mFilePath;

    public UploadFile(String prefix, String savename, String filePath, String host, int port) {
        // The prefix is placed after a leading slash, and the request path begins with upload.csp
        // rather than the prefix. For prefix "photos" and filePath "a.jpg" the path is
        // "upload.csp?uploadpath=/photos&file=a.jpg", and the save name is not part of it.
        String buffer = String.format("upload.csp?uploadpath=/%s&file=%s", prefix, filePath);
        mSendWebDavParam = new SendStandardWebdavParam(host, buffer, port);
        setSaveName(savename);
        setFilePath(filePath);
    }

    public UploadFile(String prefix, String savename, String filePath, String host) {
        String buffer = String.format("upload.csp?uploadpath=/%s&file=%s", prefix, filePath);
        mSendWebDavParam = new SendStandardWebdavParam(host, buffer, 80);
        setSaveName(savename);
        setFilePath(filePath);
    }

    public String getFilePath() {
        return mFilePath;
    }

    public String getSaveName() {
        return mSaveName;
    }

    public SendStandardWebdavParam getSendWebDavParam() {

        return mSendWebDavParam;
    }

    public void setFilePath(String filePath) {
        mFilePath = filePath;
    }

    public void setSaveName(String saveName) {
        mSaveName = saveName;
    }

    public void setSendWebDavParam(SendStandardWebdavParam sendWebDavParam) {
        mSendWebDavParam = sendWebDavParam;
    }
}
