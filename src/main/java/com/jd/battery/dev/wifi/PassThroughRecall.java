/*
 * Keeps the base handling unchanged: on success the raw reply data is posted to the callback, and
 * login is marked restored.
 */
package com.jd.battery.dev.wifi;

import com.jd.battery.dev.DevCallback;
import com.wd.jnibean.taskreceive.TaskReceive;

final class PassThroughRecall extends RecallHandle {
    final WdDevice device3;

    PassThroughRecall(WdDevice owner, DevCallback callback) {
        super(owner, callback, (byte) 0);
        this.device3 = owner;
    }

    @Override
    public Object extractData(TaskReceive receive) {
        return super.extractData(receive);
    }
}
