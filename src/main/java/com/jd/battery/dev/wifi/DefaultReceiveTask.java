/*
 * Receive handler that adds nothing to RecallHandle beyond keeping its own session reference.
 */
package com.jd.battery.dev.wifi;

import com.jd.battery.dev.DevCallback;

final class DefaultReceiveTask extends RecallHandle {

    final WdDevice session;

    DefaultReceiveTask(WdDevice session, DevCallback callback) {
        super(session, callback);

        this.session = session;
    }

}
