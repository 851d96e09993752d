/*
 * Runs one file upload as a DevTask. start rejects a file whose getSize exceeds 4187593113 with
 * code -100; otherwise it hands the file to uploadFile2 with an UploadListener bound to this task.
 * stop sends task type 2120 after the base stop.
 */
package com.jd.battery.dev.wifi;

import com.jd.battery.dev.DevTask;
import com.jd.battery.file.JFile;

final class UploadTask extends DevTask {

    final WdDevice session;

    final JFile file;

    UploadTask(WdDevice session, JFile file) {
        this.session = session;
        this.file = file;
    }

    @Override
    public final void start() {
        super.start();

        if (file.getSize() > 4187593113L) {
            // 文件大小不超过4G
            fail(-100);
        } else {
            session.uploadFile2(file, new UploadListener(this));
        }
    }

    /**
     * 中断上传动作
     */
    @Override
    public final void stop() {
        super.stop();

        session.sendTaskType(2120);
    }
}
