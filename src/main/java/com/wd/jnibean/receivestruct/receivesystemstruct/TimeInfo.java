/*
 * Holds a time zone, a sync switch with its interval, a list of server names, and a date and time
 * split into six separate integers. Everything is set and read through accessors with no
 * validation or conversion between the parts.
 */
package com.wd.jnibean.receivestruct.receivesystemstruct;

import java.util.ArrayList;
import java.util.List;

public class TimeInfo {
    private String mZone;                 //时区
    private boolean mSync;                 //NTP校时开关
    private int mInterval;              //校时时间间隔
    /**
     * Starts as an empty list so the size and value helpers work before any setter runs.
     * setListTServer replaces the reference, and passing null there makes GetListTServerSize throw
     * NullPointerException.
     */
    private List<String> mListTServer = new ArrayList<>();              //NTP校时服务器列表
    private int mYear;
    private int mMon;
    private int mDay;
    private int mHour;
    private int mMin;
    private int mSec;

    public TimeInfo() {
    }

    public int GetListTServerSize() {
        return mListTServer.size();
    }

    /**
     * Indexes the list directly, so pos must lie between 0 and size minus 1, or an
     * IndexOutOfBoundsException is thrown.
     */
    public String GetListTServerValue(int pos) {
        return mListTServer.get(pos);
    }

    public int getDay() {
        return mDay;
    }

    public int getHour() {
        return mHour;
    }

    public int getInterval() {
        return mInterval;
    }

    /**
     * Returns the live list rather than a copy, so changes the caller makes show up in this object
     * and in GetListTServerSize.
     */
    public List<String> getListTServer() {
        return mListTServer;
    }

    public int getMin() {
        return mMin;
    }

    public int getMon() {
        return mMon;
    }

    public int getSec() {
        return mSec;
    }

    public boolean isSync() {
        return mSync;
    }

    public int getYear() {
        return mYear;
    }

    public String getZone() {
        return mZone;

    }

    public void setDay(int Day) {
        mDay = Day;
    }

    public void setHour(int Hour) {
        mHour = Hour;
    }

    public void setInterval(int interval) {
        mInterval = interval;
    }

    public void setListTServer(List<String> TServerList) {
        mListTServer = TServerList;
    }

    public void setMin(int Min) {
        mMin = Min;
    }

    public void setMon(int Mon) {
        mMon = Mon;
    }

    public void setSec(int Sec) {
        mSec = Sec;
    }

    public void setSync(boolean sync) {
        mSync = sync;
    }

    public void setYear(int Year) {
        mYear = Year;
    }

    public void setZone(String zone) {
        mZone = zone;
    }

}
