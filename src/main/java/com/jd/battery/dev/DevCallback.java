/*
 * Reply contract for device calls: a failure code, progress counts, an exception or a success
 * result.
 */
package com.jd.battery.dev;

public interface DevCallback {
    void onFail(int errCode);
    void onProgress(int curLen, int totalLen);
    void onException(Exception e);
    void onSuccess(Object result);
}
