/*
 * Receive handler with no conversion of its own: extractData returns whatever RecallHandle
 * extracts from the reply.
 */
package com.jd.battery.dev.wifi;

import com.jd.battery.dev.DevCallback;
import com.wd.jnibean.taskreceive.TaskReceive;

final class EchoReceiveTask extends RecallHandle {

    final WdDevice session;

    EchoReceiveTask(WdDevice session, DevCallback callback) {
        super(session, callback);

        this.session = session;
    }

    /**
     * 提取数据的指令
     */
    @Override
    public final Object extractData(TaskReceive take) {
        return super.extractData(take);
    }

}
