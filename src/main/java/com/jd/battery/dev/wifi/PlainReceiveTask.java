/*
 * Receive handler whose extractData simply returns the payload that RecallHandle extracts, with no
 * conversion added.
 */
package com.jd.battery.dev.wifi;

import com.jd.battery.dev.DevCallback;
import com.wd.jnibean.taskreceive.TaskReceive;

final class PlainReceiveTask extends RecallHandle {

    final WdDevice session;

    PlainReceiveTask(WdDevice session, DevCallback callback) {
        super(session, callback);

        this.session = session;
    }

    @Override
    public final Object extractData(TaskReceive take) {
        return super.extractData(take);
    }

}
