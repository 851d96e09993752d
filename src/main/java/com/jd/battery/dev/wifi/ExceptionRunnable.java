/*
 * Hands an exception, which may be null, to a RecallHandle's callback after RecallHandle posts it
 * to the main looper.
 */
package com.jd.battery.dev.wifi;

final class ExceptionRunnable implements Runnable {

    final RecallHandle owner;
    final Exception exception;

    ExceptionRunnable(RecallHandle owner, Exception exception) {
        this.owner = owner;
        this.exception = exception;
    }

    @Override
    public final void run() {
        this.owner.callback.onException(exception);
    }
}
