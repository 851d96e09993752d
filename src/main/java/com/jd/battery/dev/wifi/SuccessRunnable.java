/*
 * Passes a success result to the owner's callback; RecallHandle and DiskInfoRecall post it to the
 * main looper.
 */
package com.jd.battery.dev.wifi;

final class SuccessRunnable implements Runnable {

    final RecallHandle owner;
    final Object data;


    SuccessRunnable(RecallHandle owner, Object data) {
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final void run() {
        this.owner.callback.onSuccess(this.data);
    }
}
