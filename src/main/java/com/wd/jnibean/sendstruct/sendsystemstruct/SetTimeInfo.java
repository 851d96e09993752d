/*
 * Holds a request to set a device's time, carrying a time record from the receive-side package and
 * a SendStandardParam using "protocol.csp", "system", "time_info" and "set". No constructor
 * creates the time record. Either setTimeInfo installs one, or clone copies values into a record
 * that setTimeInfo installed earlier.
 */
package com.wd.jnibean.sendstruct.sendsystemstruct;

import com.wd.jnibean.sendstruct.standardstruct.SendStandardParam;

/**
 * 设置时间信息
 */
public class SetTimeInfo {

    /**
     * The name is fully qualified because this package has its own class named TimeInfo; this
     * field uses the receive-side one.
     */
    private com.wd.jnibean.receivestruct.receivesystemstruct.TimeInfo mTimeInfo;                           //时间

    private SendStandardParam mSendStandardParam;    //标准信息

    public SetTimeInfo() { //默认构造函数
        this.mSendStandardParam = new SendStandardParam("127.0.0.1", 80, "protocol" +
                ".csp", "system", "time_info", "set");

    }

    public SetTimeInfo(String dstIp) {
        this.mSendStandardParam = new SendStandardParam(dstIp, 80, "protocol.csp",
                "system", "time_info", "set");
    }

    public SetTimeInfo(String dstIp, int dstPort) {
        this.mSendStandardParam = new SendStandardParam(dstIp, dstPort, "protocol" +
                ".csp", "system", "time_info", "set");
    }

    /**
     * Copies the fields of the given record one by one into the existing mTimeInfo instead of
     * replacing the reference. setTimeInfo must therefore run first, or the first setter call
     * throws NullPointerException. The server list is passed on as whatever getListTServer
     * returns.
     */
    public void clone(com.wd.jnibean.receivestruct.receivesystemstruct.TimeInfo timeInfo) {
        this.mTimeInfo.setDay(timeInfo.getDay());
        this.mTimeInfo.setHour(timeInfo.getHour());
        this.mTimeInfo.setInterval(timeInfo.getInterval());
        this.mTimeInfo.setListTServer(timeInfo.getListTServer());
        this.mTimeInfo.setMin(timeInfo.getMin());
        this.mTimeInfo.setMon(timeInfo.getMon());
        this.mTimeInfo.setSec(timeInfo.getSec());
        this.mTimeInfo.setSync(timeInfo.isSync());
        this.mTimeInfo.setYear(timeInfo.getYear());
        this.mTimeInfo.setZone(timeInfo.getZone());
    }

    public SendStandardParam getSendStandardParam() {
        return mSendStandardParam;
    }

    public com.wd.jnibean.receivestruct.receivesystemstruct.TimeInfo getTimeInfo() {
        return mTimeInfo;
    }

    public void setSendStandardParam(SendStandardParam sendStandardParam) {
        mSendStandardParam = sendStandardParam;
    }

    public void setTimeInfo(com.wd.jnibean.receivestruct.receivesystemstruct.TimeInfo timeInfo) {
        mTimeInfo = timeInfo;
    }
}
