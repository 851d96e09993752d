/*
 * Passes each of the four DevCallback events unchanged to the wrapped delegate; the stored session
 * is never read by any of them.
 */
package com.jd.battery.dev.wifi;

import com.jd.battery.dev.DevCallback;

final class ForwardingListener implements DevCallback {

    final WdDevice session;

    final DevCallback delegate;

    /**
     * Every event dereferences delegate, so it must not be null.
     */
    ForwardingListener(WdDevice session, DevCallback delegate) {
        this.session = session;
        this.delegate = delegate;
    }

    @Override
    public final void onFail(int err) {
        delegate.onFail(err);
    }

    @Override
    public final void onProgress(int progress, int totalProgress) {
        delegate.onProgress(progress, totalProgress);
    }

    @Override
    public final void onException(Exception ex) {
        delegate.onException(ex);
    }

    @Override
    public final void onSuccess(Object res) {
        delegate.onSuccess(res);
    }
}
