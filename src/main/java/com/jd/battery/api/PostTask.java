/*
 * Runnable that carries one request's arguments to a worker thread and calls sendRequest with
 * them.
 */
package com.jd.battery.api;

import org.json.JSONObject;

final class PostTask implements Runnable {

    final ResponseCallback callback;
    final JSONObject params;
    final String method;
    final String url;

    /**
     * Passed to sendRequest as its startTime, which isExpired compares against
     * JDBaseActivity.startTime.
     */
    final long timeout;

    PostTask(String method, String url, JSONObject params,
             long timeout) {
        this.method = method;
        this.url = url;
        this.params = params;
        this.callback = null;
        this.timeout = timeout;
    }

    @Override
    public final void run() {
        ApiClient.sendRequest(method, url, params, callback, timeout);
    }
}
