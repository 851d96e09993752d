/*
 * Builds an upload request that carries a write mode. The constructor picks an opt value from the
 * option code and forms an upload.csp path with the target directory and the file name. It then
 * wraps that path with host and port in a SendStandardWebdavParam. The local file path, save name
 * and range are stored beside it and are not part of the path.
 */
package com.wd.jnibean.sendstruct.sendwebdavstruct;

import com.wd.jnibean.sendstruct.standardstruct.SendStandardWebdavParam;

/**
 * Description : 分片上传文件
 */

public class UploadRangeFile {
    private SendStandardWebdavParam mSendWebDavParam;
    private String mSaveName;
    private String mFilePath;
    /**
     * Taken from the constructor's range argument; the class only holds it.
     */
    private long mRange;

    /**
     * Option codes: 1 selects opt=overwrite, 2 opt=continue and 3 opt=newfile.
     */
    public static final int UPLOAD_RANGE_FILE_OPT_OVERWRITE = 0X01;
    public static final int UPLOAD_RANGE_FILE_OPT_CONTINUE = 0X02;
    public static final int UPLOAD_RANGE_FILE_OPT_NEWFILE = 0X03;

    public UploadRangeFile(String prefix, String filename, String filePath, String saveName, long range, int option,
                           String host, int port) {
        // Overwrite is the starting value, so any option other than 2 or 3, such as 0, still
        // yields opt=overwrite.
        String buffer = String.format("upload.csp?uploadpath=/%s&file=%s&opt=overwrite", prefix, filename);
        // For prefix "docs", filename "c.bin" and option 2 the result is
        // "upload.csp?uploadpath=/docs&file=c.bin&opt=continue".
        if (option == UPLOAD_RANGE_FILE_OPT_OVERWRITE)
            buffer = String.format("upload.csp?uploadpath=/%s&file=%s&opt=overwrite", prefix, filename);
        else if (option == UPLOAD_RANGE_FILE_OPT_CONTINUE)
            buffer = String.format("upload.csp?uploadpath=/%s&file=%s&opt=continue", prefix, filename);
        else if (option == UPLOAD_RANGE_FILE_OPT_NEWFILE)
            buffer = String.format("upload.csp?uploadpath=/%s&file=%s&opt=newfile", prefix, filename);

        mSendWebDavParam = new SendStandardWebdavParam(host, buffer, port);
        // Stored after the path is built; changing these fields later does not alter the request.
        setFilePath(filePath);
        setSaveName(saveName);
        setRange(range);
    }

    public UploadRangeFile(String prefix, String filename, String filePath, String saveName, long range, int option,
                           String host) {
        // Same mode selection as the eight-argument constructor, with port fixed at 80.
        String buffer = String.format("upload.csp?uploadpath=/%s&file=%s&opt=overwrite", prefix, filename);
        if (option == UPLOAD_RANGE_FILE_OPT_OVERWRITE)
            buffer = String.format("upload.csp?uploadpath=/%s&file=%s&opt=overwrite", prefix, filename);
        else if (option == UPLOAD_RANGE_FILE_OPT_CONTINUE)
            buffer = String.format("upload.csp?uploadpath=/%s&file=%s&opt=continue", prefix, filename);
        else if (option == UPLOAD_RANGE_FILE_OPT_NEWFILE)
            buffer = String.format("upload.csp?uploadpath=/%s&file=%s&opt=newfile", prefix, filename);
        mSendWebDavParam = new SendStandardWebdavParam(host, buffer, 80);
        setFilePath(filePath);
        setSaveName(saveName);
        setRange(range);
    }

    public String getFilePath() {
        return mFilePath;
    }

    public long getRange() {
        return mRange;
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

    public void setRange(long range) {
        mRange = range;
    }

    public void setSaveName(String saveName) {
        mSaveName = saveName;
    }

    public void setSendWebDavParam(SendStandardWebdavParam sendWebDavParam) {
        mSendWebDavParam = sendWebDavParam;
    }
}
