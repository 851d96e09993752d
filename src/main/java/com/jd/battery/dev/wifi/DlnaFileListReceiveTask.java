/*
 * Maps a DLNA file list reply to a list of JFile objects by wrapping each DlnaFileInfo in a
 * JWdFile, in the order received. A null list gives an empty result.
 */
package com.jd.battery.dev.wifi;

import com.jd.battery.dev.DevCallback;
import com.jd.battery.file.JFile;
import com.wd.jnibean.receivestruct.receivedlnastruct.DlnaFileInfo;
import com.wd.jnibean.receivestruct.receivedlnastruct.DlnaFileList;
import com.wd.jnibean.taskreceive.TaskReceive;

import java.util.ArrayList;
import java.util.List;

final class DlnaFileListReceiveTask extends RecallHandle {

    final WdDevice session;

    DlnaFileListReceiveTask(WdDevice session, DevCallback callback) {
        super(session, callback);

        this.session = session;
    }

    /**
     * 提取数据的指令
     */
    @Override
    public final Object extractData(TaskReceive take) {

        // The reply payload must be a DlnaFileList; any other type throws ClassCastException.
        DlnaFileList receiveData = (DlnaFileList) take.getReceiveData();

        List<DlnaFileInfo> list = receiveData.getListAppInfo();

        List<JFile> fileList = new ArrayList<>();

        if (null != list) {
            for (int i = 0, c = list.size(); i < c; ++i) {
                DlnaFileInfo webdavProFindFileInfo = list.get(i);

                // Entries are not checked for null, so each one is passed to JWdFile as it is.
                JFile file = new JWdFile(webdavProFindFileInfo);

                new StringBuilder("\u6587\u4ef6\uff1a").append(file.toString());
                fileList.add(file);
            }
        }

        return fileList;
    }
}
