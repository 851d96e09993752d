/*
 * Handles the reply to the fetchInfo call made by DevConnector.connect. On success it stores the
 * DeviceInfo2, reports onInfoLoaded, then calls authenticate with the device name as the password
 * and hands the login reply to InfoCallback. Failures and exceptions report onFailed, and progress
 * is ignored.
 */
package com.jd.battery.dev;

final class ConnectCallback implements DevCallback {
    final DevConnector connector;

    ConnectCallback(DevConnector connector) {
        this.connector = connector;
    }

    @Override
    public final void onFail(int errCode) {
        if (this.connector.listener != null) {
            this.connector.listener.onFailed();
        }
    }

    @Override
    public final void onProgress(int curLen, int totalLen) {

    }

    @Override
    public final void onSuccess(Object info) {
        connector.info = (DeviceInfo2)info;
        if (this.connector.listener != null) {
            this.connector.listener.onInfoLoaded(connector.info);
        }
        this.connector.authenticate(this.connector.getDeviceName(), new InfoCallback(this.connector));
    }

    @Override
    public final void onException(Exception e) {
        if (this.connector.listener != null) {
            this.connector.listener.onFailed();
        }
    }

}
