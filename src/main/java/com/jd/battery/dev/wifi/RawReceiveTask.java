/*
 * Receive handler that passes the reply through: extractData returns whatever RecallHandle
 * extracts, with nothing added here.
 */
package com.jd.battery.dev.wifi;

import com.jd.battery.dev.DevCallback;
import com.wd.jnibean.taskreceive.TaskReceive;

final class RawReceiveTask extends RecallHandle {

    final WdDevice session;

    RawReceiveTask(WdDevice session, DevCallback callback) {
        super(session, callback);

        this.session = session;
    }

    // 默认实现
    // 透传
    @Override
    public final Object extractData(TaskReceive take) {
        return super.extractData(take);
    }

}
