/*
 * Bundles four boolean flags, a shutdown flag and a battery string into a mutable holder. It can
 * be built with values, filled through setters, and reset with clear() so one instance can be
 * reused.
 */
package com.wd.jnibean.receivestruct.receivesystemstruct;

public class BatteryInfo {
    private boolean mCharge;
    private boolean mLowV;
    private boolean mTempeA;
    private boolean mTempeB;
    private boolean mLshutdown;
    private String mBattery;

    /**
     * Delegates to the full constructor with every flag false and an empty battery string, so
     * getmBattery returns "" rather than null on a fresh object.
     */
    public BatteryInfo() {
        this(false, false, false, false, "");
    }

    public BatteryInfo(boolean Charge, boolean LowV, boolean TempeA, boolean TempeB, String Battery) {
        mCharge = Charge;
        mLowV = LowV;
        mTempeA = TempeA;
        mTempeB = TempeB;
        mBattery = Battery;
    }

    /**
     * Sets the four flags to false and the battery string to empty, the same values the
     * no-argument constructor gives, so an instance can be refilled for the next reading.
     */
    public void clear() {
        setmCharge(false);
        setmLowV(false);
        setmTempeA(false);
        setmTempeB(false);
        setmBattery("");
    }

    public boolean isLshutdown() {
        return mLshutdown;
    }

    public String getmBattery() {
        return mBattery;
    }

    public boolean ismCharge() {
        return mCharge;
    }

    public boolean ismLowV() {
        return mLowV;
    }

    public boolean ismTempeA() {
        return mTempeA;
    }

    public boolean ismTempeB() {
        return mTempeB;
    }

    public void setLshutdown(boolean Lshutdown) {
        mLshutdown = Lshutdown;
    }

    public void setmBattery(String mBattery) {
        this.mBattery = mBattery;
    }

    public void setmCharge(boolean mCharge) {
        this.mCharge = mCharge;
    }

    public void setmLowV(boolean mLowV) {
        this.mLowV = mLowV;
    }

    public void setmTempeA(boolean mTempeA) {
        this.mTempeA = mTempeA;
    }

    public void setmTempeB(boolean mTempeB) {
        this.mTempeB = mTempeB;
    }

}
