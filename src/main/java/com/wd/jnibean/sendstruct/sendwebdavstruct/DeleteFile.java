package com.wd.jnibean.sendstruct.sendwebdavstruct;

import com.wd.jnibean.sendstruct.standardstruct.SendStandardWebdavParam;

/**
 * Description : 删除文件
 */

public class DeleteFile {

    private SendStandardWebdavParam mSendWebDavParam;

    /**
     * The prefix (the file's device path) becomes the request path, port 80.
     */
    public DeleteFile(String prefix, String host) {
        mSendWebDavParam = new SendStandardWebdavParam(host, prefix, 80);
    }

    public SendStandardWebdavParam getSendWebDavParam() {
        return mSendWebDavParam;
    }
}
