/*
 * Callback whose four methods do nothing; ManagerStateListener passes it to syncTime after login,
 * so that call needs no reply handling.
 */
package com.jd.battery.dev;

final class NoopCallback implements DevCallback {
    final ManagerStateListener manager;
    NoopCallback(ManagerStateListener manager) {
        this.manager = manager;
    }

    @Override
    public final void onFail(int errCode) {

    }

    @Override
    public final void onProgress(int curLen, int totalLen) {

    }

    @Override
    public final void onSuccess(Object result) {
    }

    @Override
    public final void onException(Exception e) {

    }
}
