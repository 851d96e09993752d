/*
 * IRecallHandle whose four callbacks are all empty, so every process, success, error or exception
 * event handed to it is dropped. The session reference it keeps is never read.
 */
package com.jd.battery.dev.wifi;

import com.wd.iface.IRecallHandle;
import com.wd.jnibean.taskreceive.TaskReceive;
import com.wd.jnibean.tasksend.TaskSend;

final class NoOpRecallHandle implements IRecallHandle {

    final WdDevice session;

    NoOpRecallHandle(WdDevice session) {
        this.session = session;
    }

    @Override
    public final void recallHandleProcess(TaskSend send, TaskReceive take) {

    }

    @Override
    public final void recallHandleSuccess(TaskSend send, TaskReceive take) {

    }

    @Override
    public final void recallHandleError(TaskSend send, TaskReceive take) {

    }

    @Override
    public final void recallHandleException(TaskSend send, TaskReceive take) {

    }
}
