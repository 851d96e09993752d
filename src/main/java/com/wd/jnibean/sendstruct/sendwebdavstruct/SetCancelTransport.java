/*
 * Carries a request to cancel a remote transfer. The constructors build a SendStandardParam from
 * an address, a port and the fixed strings "protocol.csp", "storage", "canceltrans" and "set". The
 * source and destination paths are kept in their own fields.
 */
package com.wd.jnibean.sendstruct.sendwebdavstruct;

import com.wd.jnibean.sendstruct.standardstruct.SendStandardParam;

/*** Description : 取消远程传输 */

public class SetCancelTransport {

    private SendStandardParam mSendStandardParam;
    private String mSrc;
    private String mDes;

    public SetCancelTransport(String ip, int port, String src, String des) {

        mSendStandardParam = new SendStandardParam(
                ip, port,
                "protocol.csp", "storage", "canceltrans", "set"
        );
        this.setmSrc(src);
        this.setmDes(des);
    }

    /**
     * Same as the four-argument constructor, with port fixed at 80.
     */
    public SetCancelTransport(String ip, String src, String des) {

        mSendStandardParam = new SendStandardParam(
                ip, 80,
                "protocol.csp", "storage", "canceltrans", "set"
        );
        this.setmSrc(src);
        this.setmDes(des);
    }

    public SetCancelTransport() {
        this("127.0.0.1", "", "");
    }

    /**
     * Resets both paths to empty strings, not null, and keeps the parameter object, so the
     * instance can be reused for another transfer.
     */
    public void clear() {
        setmSrc("");
        setmDes("");
    }

    public SendStandardParam getSendStandardParam() {
        return mSendStandardParam;
    }

    public String getmDes() {
        return mDes;
    }

    public String getmSrc() {
        return mSrc;
    }

    public void setSendStandardParam(SendStandardParam sendStandardParam) {
        mSendStandardParam = sendStandardParam;
    }

    public void setmDes(String mDes) {
        this.mDes = mDes;
    }

    public void setmSrc(String mSrc) {
        this.mSrc = mSrc;
    }
}
