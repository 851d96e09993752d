/*
 * Holds one int, 0 until setCharge stores whatever value it is given; nothing checks its range.
 */
package com.wd.jnibean.receivestruct.receivesystemstruct;

/**
 * 快慢充状态（1 快充，0 慢充）
 */
public class QuickSlowCharageInfo {
    private int charge = 0;

    public int getCharge() {
        return charge;
    }

    public void setCharge(int charge) {
        this.charge = charge;
    }
}
