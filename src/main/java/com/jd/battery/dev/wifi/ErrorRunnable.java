/*
 * Delivers an error code to a RecallHandle's callback; RecallHandle posts it to the main looper.
 */
package com.jd.battery.dev.wifi;

final class ErrorRunnable implements Runnable {

    final RecallHandle h;
    final int code;

    ErrorRunnable(RecallHandle h, int code) {
        this.h = h;
        this.code = code;
    }

    @Override
    public final void run() {
        this.h.callback.onFail(this.code);
    }
}
