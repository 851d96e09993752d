/*
 * Returns the reply payload as a QuickSlowCharageInfo without converting it. A payload of any
 * other type throws ClassCastException instead of being passed on.
 */
package com.jd.battery.dev.wifi;

import com.jd.battery.dev.DevCallback;
import com.wd.jnibean.receivestruct.receivesystemstruct.QuickSlowCharageInfo;
import com.wd.jnibean.taskreceive.TaskReceive;

final class QuickSlowReceiveTask extends RecallHandle {

    final WdDevice session;

    QuickSlowReceiveTask(WdDevice session, DevCallback callback) {
        super(session, callback);

        this.session = session;
    }

    /**
     * 提取数据的指令
     */
    @Override
    public final Object extractData(TaskReceive take) {
        QuickSlowCharageInfo receiveData = (QuickSlowCharageInfo) take.getReceiveData();
        return receiveData;
    }

}
