/*
 * Flattens a WebDAV PROPFIND reply into a single JFile list by wrapping each entry in JWdFile2.
 * Entries from getListFolderInfo come first and entries from getListAppInfo follow, each in the
 * order received. Either list may be null and is then skipped, so two null lists give an empty
 * result.
 */
package com.jd.battery.dev.wifi;

import com.jd.battery.dev.DevCallback;
import com.jd.battery.file.JFile;
import com.wd.jnibean.receivestruct.receivewebdavstruct.ReceiveWebdavProfindFileInfo;
import com.wd.jnibean.receivestruct.receivewebdavstruct.ReceiveWebdavProfindFileList;
import com.wd.jnibean.taskreceive.TaskReceive;

import java.util.ArrayList;
import java.util.List;

final class WebdavFileListReceiveTask extends RecallHandle {

    final WdDevice session;

    WebdavFileListReceiveTask(WdDevice session, DevCallback callback) {
        super(session, callback);

        this.session = session;
    }

    /**
     * 提取数据的指令
     */
    @Override
    public final Object extractData(TaskReceive take) {
        // The reply payload must be a ReceiveWebdavProfindFileList; any other type throws
        // ClassCastException.
        ReceiveWebdavProfindFileList ful = (ReceiveWebdavProfindFileList) take.getReceiveData();

        List<ReceiveWebdavProfindFileInfo> list = ful.getListFolderInfo();
        List<JFile> fileList = new ArrayList<>();

        if (null != list) {
            // Entries are not checked for null; each one is passed to JWdFile2 as it is.
            for (ReceiveWebdavProfindFileInfo webdavProFindFileInfo : list) {
                JFile webdavFile = new JWdFile2(webdavProFindFileInfo);

                new StringBuilder("\u6587\u4ef6\u5939\uff1a").append(webdavFile.toString());
                fileList.add(webdavFile);
            }
        }

        // These entries are appended after the first list, so their place in the result always
        // follows it.
        List<ReceiveWebdavProfindFileInfo> listAppInfo = ful.getListAppInfo();

        if (null != listAppInfo) {

            for (ReceiveWebdavProfindFileInfo webdavProFindFileInfo : listAppInfo) {
                JFile webdavFile = new JWdFile2(webdavProFindFileInfo);

                new StringBuilder("\u6587\u4ef6\uff1a").append(webdavFile.toString());
                fileList.add(webdavFile);
            }
        }

        return fileList;
    }
}
