/*
 * Describes a storage SD-backup request, sent with action "set", that holds an int enable value
 * next to the SendStandardParam. Three constructors set enable to 0 explicitly. Only the
 * constructor taking enable, host and port stores a value from the caller, and setEnable can
 * change it later. The no-argument form targets the loopback host on port 80.
 */
package com.wd.jnibean.sendstruct.sendstoragestruct;

import com.wd.jnibean.sendstruct.standardstruct.SendStandardParam;

public class SetSDBackupEnable {
    private SendStandardParam mSendStandardParam;
    /**
     * An int, not a boolean, stored without any check. It stays 0 unless the three-argument enable
     * constructor or setEnable supplies another value.
     */
    private int enable;

    public SetSDBackupEnable() {
        mSendStandardParam = new SendStandardParam("127.0.0.1", 80, "protocol.csp",
                "storage", "sdbackup_for_asus",
                "set");
        this.enable = 0;
    }

    public SetSDBackupEnable(int enable, String host, int port) {
        mSendStandardParam = new SendStandardParam(host, port, "protocol.csp",
                "storage", "sdbackup_for_asus",
                "set");
        this.enable = enable;
    }

    /**
     * Port is fixed at 80 here, and enable starts at 0 as in the no-argument form.
     */
    public SetSDBackupEnable(String host) {
        mSendStandardParam = new SendStandardParam(host, 80, "protocol.csp",
                "storage", "sdbackup_for_asus",
                "set");
        this.enable = 0;
    }

    public SetSDBackupEnable(String host, int port) {
        mSendStandardParam = new SendStandardParam(host, port, "protocol.csp",
                "storage", "sdbackup_for_asus",
                "set");
        this.enable = 0;
    }

    public int getEnable() {
        return this.enable;
    }

    public SendStandardParam getSendStandardParam() {
        return this.mSendStandardParam;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public void setSendStandardParam(SendStandardParam sendStandardParam) {
        this.mSendStandardParam = sendStandardParam;
    }
}
