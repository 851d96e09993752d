/*
 * Holds a status code and a progress number for a file copy. The status is meant to take one of
 * the three constants below, and both values are read and written through plain accessors.
 */
package com.wd.jnibean.receivestruct.receivewebdavstruct;

public class ReceiveCopyFileSpeed {

    public static final int COPY_FILE_STATUS_FAUIL = 0;
    public static final int COPY_FILE_STATUS_SUCCESS = 1;
    public static final int COPY_FILE_STATUS_COPYING = 2;

    private int mStatus;
    private int mProcess;

    public ReceiveCopyFileSpeed() {
        // A new instance reports status 0, the failure constant, until setStatus changes it;
        // mProcess keeps Java's default 0.
        setStatus(COPY_FILE_STATUS_FAUIL);
    }

    public int getProcess() {
        return mProcess;
    }

    public int getStatus() {
        return mStatus;
    }

    public void setProcess(int mProcess) {
        this.mProcess = mProcess;
    }

    public void setStatus(int mStatus) {
        this.mStatus = mStatus;
    }

}
