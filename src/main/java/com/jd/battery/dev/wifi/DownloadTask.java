/*
 * Runs one file download as a DevTask. start hands the file to downloadFile2 with a
 * DownloadListener bound to this task, and stop sends task type 2118 after the base stop.
 */
package com.jd.battery.dev.wifi;

import com.jd.battery.dev.DevTask;
import com.jd.battery.file.JFile;

final class DownloadTask extends DevTask {

    final WdDevice session;

    final JFile file;

    DownloadTask(WdDevice session, JFile file) {
        this.session = session;
        this.file = file;
    }

    @Override
    public final void start() {
        super.start();

        session.downloadFile2(file, new DownloadListener(this));
    }

    /**
     * 中断下载动作
     */
    @Override
    public final void stop() {
        super.stop();

        session.sendTaskType(2118);
    }
}
