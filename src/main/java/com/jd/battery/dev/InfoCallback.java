/*
 * Handles the reply to the authenticate call made by ConnectCallback. Success stores the result as
 * the connector's DevInfo2 session and reports onLoggedIn. Failure and exception both report
 * onLoginFailed. Each report passes the DeviceInfo2 loaded earlier, and progress is ignored.
 */
package com.jd.battery.dev;

final class InfoCallback implements DevCallback {
    final DevConnector connector;
    InfoCallback(DevConnector connector) {
        this.connector = connector;
    }

    @Override
    public final void onFail(int errCode) {
        if (this.connector.listener != null) {
            this.connector.listener.onLoginFailed(this.connector.info);
        }
    }

    @Override
    public final void onProgress(int curLen, int totalLen) {

    }

    @Override
    public final void onSuccess(Object session) {
        connector.session = (DevInfo2)session;
        if (this.connector.listener != null) {
            this.connector.listener.onLoggedIn(this.connector.info);
        }
    }

    @Override
    public final void onException(Exception e) {
        if (this.connector.listener != null) {
            this.connector.listener.onLoginFailed(this.connector.info);
        }
    }
}
