/*
 * Starts a firmware upload as a DevTask after a size check. A file whose getSize exceeds
 * 4187593113 fails at once with code -100 and never reaches the session. Otherwise uploadFirmware
 * runs and reports straight to the given listener, and stop sends task type 2120.
 */
package com.jd.battery.dev.wifi;

import com.jd.battery.dev.DevCallback;
import com.jd.battery.dev.DevTask;
import com.jd.battery.file.JFile;

final class FileSizeGuardTask extends DevTask {

    final WdDevice session;

    final JFile file;

    final DevCallback listener;

    FileSizeGuardTask(WdDevice session, JFile file, DevCallback listener) {
        this.session = session;
        this.file = file;
        this.listener = listener;
    }

    @Override
    public final void start() {
        super.start();
        if (file.getSize() > 4187593113L) {
            fail(-100);
        } else {
            session.uploadFirmware(file, listener);
        }
    }

    @Override
    public final void stop() {
        super.stop();

        session.sendTaskType(2120);
    }
}
