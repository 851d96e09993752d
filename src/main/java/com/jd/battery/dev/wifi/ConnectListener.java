package com.jd.battery.dev.wifi;

import android.content.Context;

import com.jd.battery.dev.DevCallback;

/**
 * Failures, progress and exceptions go to the delegate. Success is not reported to the delegate
 * here.
 */
final class ConnectListener implements DevCallback {

    final WdDevice session;

    final Context context;

    final DevCallback successListener;

    final DevCallback delegate;

    ConnectListener(WdDevice session, Context context, DevCallback successListener, DevCallback delegate) {
        this.session = session;
        this.context = context;
        this.successListener = successListener;
        this.delegate = delegate;
    }

    /**
     * 进去失败回调
     *
     * @param error 错误码
     */
    @Override
    public final void onFail(int error) {
        delegate.onFail(error);
    }

    /**
     * 进度回调
     *
     * @param current 当前进度
     * @param total   总数
     */
    @Override
    public final void onProgress(int current, int total) {
        delegate.onProgress(current, total);
    }

    /**
     * 异常回调
     *
     * @param e 异常标记信息
     */
    @Override
    public final void onException(Exception e) {
        delegate.onException(e);
    }

    @Override
    public final void onSuccess(Object o) {
        // On success the connect result is dropped, and the follow-up step runs through
        // restartWifi. Only successListener hears the final outcome.
        WdDevice.restartWifi(session, successListener);
    }
}
