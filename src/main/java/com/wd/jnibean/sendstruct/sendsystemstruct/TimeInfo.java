/*
 * A plain holder for a date, a time of day, a zone and time-sync settings, with a list of time
 * servers that starts empty. Besides paired getters and setters, it offers size and index access
 * to the server list. It is a separate class from the receive-side TimeInfo that SetTimeInfo uses.
 */
package com.wd.jnibean.sendstruct.sendsystemstruct;

import java.util.ArrayList;
import java.util.List;

/**
 * 时间信息
 */
public class TimeInfo {

    private int mDay;       //一个月中的日期

    private int mHour;      //小时

    private int mInterval;  //同步时间间隔

    /**
     * Starts as an empty list, so size and index reads work before any setter runs. setListTServer
     * replaces the list; passing null makes GetListTServerSize throw NullPointerException.
     */
    private List<String> mListTServer = new ArrayList<>();        //时间服务器

    private int mMin;       //时刻(分)

    private int mMon;       //月

    private int mSec;       //时刻(秒)

    private boolean mSync;  //true 同步时间

    private int mYear;      //年份值

    private String mZone;   //时区

    public int GetListTServerSize() {
        return mListTServer.size();
    }

    /**
     * Throws IndexOutOfBoundsException when position is outside 0 to size minus one.
     */
    public String GetListTServerValue(int position) {
        return mListTServer.get(position);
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
     * Returns the stored list itself, so changes the caller makes to it show up in this object.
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

    public int getYear() {
        return mYear;
    }

    public String getZone() {
        return mZone;
    }

    public boolean isSync() {
        return mSync;
    }

    public void setDay(int day) {
        mDay = day;
    }

    public void setHour(int hour) {
        mHour = hour;
    }

    public void setInterval(int interval) {
        mInterval = interval;
    }

    public void setListTServer(List<String> listTServer) {
        mListTServer = listTServer;
    }

    public void setMin(int min) {
        mMin = min;
    }

    public void setMon(int mon) {
        mMon = mon;
    }

    public void setSec(int sec) {
        mSec = sec;
    }

    public void setSync(boolean sync) {
        mSync = sync;
    }

    public void setYear(int year) {
        mYear = year;
    }

    public void setZone(String zone) {
        mZone = zone;
    }
}
